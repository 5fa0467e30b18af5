/*
 * Handles the event-interceptor element for the JiBX runtime by placing EventInterceptor's static
 * binding methods between that element's tags. On read it fills a supplied interceptor, or a fresh
 * one when none is given, and consumes both the opening and closing tags. On write it pushes the
 * binding factory's namespaces and writes the element. It then pops the namespaces, so each write
 * leaves the namespace stack as it found it.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingEventInterceptor_access implements IUnmarshaller, IMarshaller {

  public JiBX_bindingEventInterceptor_access() {}


  /**
   * Only checks the reader's position; nothing is consumed, so the element can be tested for
   * before it is read.
   */
  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "event-interceptor");
  }


  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    EventInterceptor interceptor;
    UnmarshallingContext ctx;

    ctx = (UnmarshallingContext) ictx;
    // With no target object a new interceptor is made; a given object must be an EventInterceptor,
    // or the cast fails.
    if (obj == null) {
      interceptor = EventInterceptor.JiBX_binding_newinstance_1_0(null, ctx);
    } else
      interceptor = (EventInterceptor) obj;
    // The start tag must be consumed before the field readers run, since they expect to be at the
    // first child.
    ctx.parsePastStartTag(null, "event-interceptor");
    interceptor = EventInterceptor.JiBX_binding_unmarshal_1_0(interceptor, ctx);
    ctx.parsePastCurrentEndTag(null, "event-interceptor");

    return interceptor;
  }


  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    EventInterceptor interceptor;
    MarshallingContext ctx;

    // Namespaces are pushed here and popped at the end of the write, around the tags.
    ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
    ctx = (MarshallingContext) ictx;
    interceptor = (EventInterceptor) obj;
    ctx.startTag(0, "event-interceptor");
    EventInterceptor.JiBX_binding_marshal_1_0(interceptor, ctx);
    ctx.endTag(0, "event-interceptor");
    ictx.popNamespaces();
  }

  public final boolean isExtension(String mapName) {
      return mapName.equals("org.welvelix.webui.config.EventInterceptor");
    }


}
