/*
 * Maps Param objects to and from the <param> element, with Param's static binding methods handling
 * the content between the tags.
 */
package org.welvelix.webui.config;

public class JiBX_bindingParam_access1 implements org.jibx.runtime.IUnmarshaller,
        org.jibx.runtime.IMarshaller
{
   public final boolean isExtension(String mapping)
   {
      return mapping.equals("org.welvelix.webui.config.Param");
   }
   
   public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
   {
      // The null namespace argument means only a param element without a namespace counts as
      // present.
      return ctx.isAt(null, "param");
   }
   
   public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
      Param newobj = (Param)obj;
      if (newobj == null) {
         newobj = Param.JiBX_binding_newinstance_1_0(newobj, ctx);
      }
      ctx.parsePastStartTag(null, "param");
      newobj = Param.JiBX_binding_unmarshal_1_0(newobj, ctx);
      // Consumes the closing </param>, leaving the parser after this element for the caller's next
      // read.
      ctx.parsePastCurrentEndTag(null, "param");
      return newobj;
   }
   
   public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      Param mapped = (Param)obj;
      org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
      // Start tag, content, end tag and namespace pop run in sequence so that the output stays
      // well formed.
      ctx.startTag(0, "param");
      Param.JiBX_binding_marshal_1_0(mapped, ctx);
      ctx.endTag(0, "param");
      ictx.popNamespaces();
   }
   
}
