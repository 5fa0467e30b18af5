/*
 * Reads and writes the <application> element for Application objects, with no namespace on the
 * element; unmarshal and marshal handle only the tags and leave everything between them to
 * Application's own static binding methods.
 */
package org.welvelix.webui.config;

public class JiBX_bindingApplication_access1 implements org.jibx.runtime.IUnmarshaller,
        org.jibx.runtime.IMarshaller
{
   public final boolean isExtension(String mapping)
   {
      // Only the exact fully qualified class name matches; a subclass name or a short name returns
      // false.
      return mapping.equals("org.welvelix.webui.config.Application");
   }
   
   public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
   {
      return ctx.isAt(null, "application");
   }
   
   public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
      Application newobj = (Application)obj;
      // A caller-supplied object is filled in place; only when none is given does Application
      // create a fresh instance.
      if (newobj == null) {
         newobj = Application.JiBX_binding_newinstance_1_0(newobj, ctx);
      }
      ctx.parsePastStartTag(null, "application");
      // The result is reassigned because the content method returns the object to use from here
      // on.
      newobj = Application.JiBX_binding_unmarshal_1_0(newobj, ctx);
      ctx.parsePastCurrentEndTag(null, "application");
      return newobj;
   }
   
   public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      Application mapped = (Application)obj;
      org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
      ctx.startTag(0, "application");
      Application.JiBX_binding_marshal_1_0(mapped, ctx);
      ctx.endTag(0, "application");
      ictx.popNamespaces();
   }
   
}
