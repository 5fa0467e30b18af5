/*
 * Maps EventInterceptor objects to and from the <event-interceptor> element; the element tags are
 * handled here, while the element's contents are read and written by static binding methods on
 * EventInterceptor itself.
 */
package org.welvelix.webui.config;

public class JiBX_bindingEventInterceptor_access1 implements org.jibx.runtime.IUnmarshaller,
        org.jibx.runtime.IMarshaller
{
   public final boolean isExtension(String mapping)
   {
      return mapping.equals("org.welvelix.webui.config.EventInterceptor");
   }
   
   public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
   {
      // Tests whether the parser's current position is an event-interceptor start tag in no
      // namespace.
      return ctx.isAt(null, "event-interceptor");
   }
   
   public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
      EventInterceptor newobj = (EventInterceptor)obj;
      if (newobj == null) {
         newobj = EventInterceptor.JiBX_binding_newinstance_1_0(newobj, ctx);
      }
      ctx.parsePastStartTag(null, "event-interceptor");
      newobj = EventInterceptor.JiBX_binding_unmarshal_1_0(newobj, ctx);
      ctx.parsePastCurrentEndTag(null, "event-interceptor");
      return newobj;
   }
   
   public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException
   {
      // The namespace push must be matched by the pop after the end tag, so the nested content
      // sees this binding's namespace set only while the element is open.
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      EventInterceptor mapped = (EventInterceptor)obj;
      org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
      ctx.startTag(0, "event-interceptor");
      EventInterceptor.JiBX_binding_marshal_1_0(mapped, ctx);
      ctx.endTag(0, "event-interceptor");
      ictx.popNamespaces();
   }
   
}
