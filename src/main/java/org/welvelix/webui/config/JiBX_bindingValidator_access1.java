/*
 * Reads and writes the <validator> element for Validator objects; the tag handling lives here and
 * the element content is left to Validator's static binding methods.
 */
package org.welvelix.webui.config;

public class JiBX_bindingValidator_access1 implements org.jibx.runtime.IUnmarshaller,
        org.jibx.runtime.IMarshaller
{
   public final boolean isExtension(String mapping)
   {
      return mapping.equals("org.welvelix.webui.config.Validator");
   }
   
   public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
   {
      return ctx.isAt(null, "validator");
   }
   
   public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
      Validator newobj = (Validator)obj;
      if (newobj == null) {
         // Only when no target object is passed is a new Validator made; otherwise the given one
         // is filled.
         newobj = Validator.JiBX_binding_newinstance_1_0(newobj, ctx);
      }
      ctx.parsePastStartTag(null, "validator");
      // Reads the body between the tags; the returned object, not necessarily the one passed in,
      // is what the caller gets.
      newobj = Validator.JiBX_binding_unmarshal_1_0(newobj, ctx);
      ctx.parsePastCurrentEndTag(null, "validator");
      return newobj;
   }
   
   public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      // Switches to the namespace set named by the binding factory class for the duration of this
      // element.
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      Validator mapped = (Validator)obj;
      org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
      ctx.startTag(0, "validator");
      Validator.JiBX_binding_marshal_1_0(mapped, ctx);
      ctx.endTag(0, "validator");
      ictx.popNamespaces();
   }
   
}
