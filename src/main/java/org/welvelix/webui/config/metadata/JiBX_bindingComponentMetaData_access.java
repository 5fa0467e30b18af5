/*
 * Reads and writes a ComponentMetaData as the "ui-component-config" XML element through the JiBX
 * runtime. Unmarshalling reads the element's attributes, then its child content, then its end tag,
 * and delegates each part to static helpers on ComponentMetaData. Marshalling follows the same
 * order.
 */
package org.welvelix.webui.config.metadata;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX generated marshalling and unmarshalling class.
 */
public class JiBX_bindingComponentMetaData_access implements IUnmarshaller, IMarshaller
{
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
   {
      // The element name is matched with a null namespace.
      return ctx.isAt(null, "ui-component-config");
   }

   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException
   {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;
      
      ComponentMetaData inst;
      // Without a caller-supplied object a fresh instance is created; otherwise the given one is
      // filled in.
      if (obj == null) {
         inst = ComponentMetaData.JiBX_binding_newinstance_1_0(null, ctx);
      } else {inst = (ComponentMetaData)obj;}
      ctx.parseToStartTag(null, "ui-component-config");
      // Attributes are read while still positioned on the start tag, before parsePastStartTag
      // moves into the content.
      inst = ComponentMetaData.JiBX_binding_unmarshalAttr_1_0(inst, ctx);
      ctx.parsePastStartTag(null, "ui-component-config");
      inst = ComponentMetaData.JiBX_binding_unmarshal_1_0(inst, ctx);
      ctx.parsePastCurrentEndTag(null, "ui-component-config");
      return inst;
   }

   /**
    * JiBX marshalling method. 
    * @param obj object to be marshalled
    * @param ictx marshalling context
    * @throws JiBXException on marshalling error
    */
   public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException
   {
      // The namespaces pushed here are popped at the end of this method, so the two calls stay
      // paired.
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      MarshallingContext ctx = (MarshallingContext)ictx;
      ComponentMetaData inst = (ComponentMetaData)obj;
      ctx.startTagAttributes(0, "ui-component-config");
      ComponentMetaData.JiBX_binding_marshalAttr_1_0(inst, ctx);
      // This ends the attribute section of the start tag so child content can follow.
      ctx.closeStartContent();
      ComponentMetaData.JiBX_binding_marshal_1_0(inst, ctx);
      ctx.endTag(0, "ui-component-config");
      ictx.popNamespaces();
   }

   public final boolean isExtension(String mapping)
   {
      // This is true only for the exact ComponentMetaData class name.
      if (!mapping.equals("org.welvelix.webui.config.metadata.ComponentMetaData")) return false;
      return true;
   }
}
