/*
 * Reads and writes the event element for the JiBX runtime, framing Event's static binding methods
 * with that element's tags. Unmarshalling takes an existing Event or builds one. It then passes
 * the opening tag, reads the fields, and passes the closing tag. Marshalling writes the tags
 * around the fields inside a pushed and then popped namespace scope taken from the binding
 * factory.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingEvent_access implements IUnmarshaller, IMarshaller {

  public JiBX_bindingEvent_access() {}


  /**
   * Reports whether the reader is at an event element without moving the reader.
   */
  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "event");
  }


  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    Event event;
    UnmarshallingContext ctx;

    ctx = (UnmarshallingContext) ictx;
    // A null argument leads to a new Event; a non-null one is cast and filled in place.
    if (obj == null)
      event = Event.JiBX_binding_newinstance_1_0(null, ctx);
    else
      event = (Event) obj;
    // Both tags are consumed here so Event's own reader sees only the element's children.
    ctx.parsePastStartTag(null, "event");
    event = Event.JiBX_binding_unmarshal_1_0(event, ctx);
    ctx.parsePastCurrentEndTag(null, "event");

    return event;
  }


  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    Event event;
    MarshallingContext ctx;

    ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
    ctx = (MarshallingContext) ictx;
    event = (Event) obj;
    ctx.startTag(0, "event");
    Event.JiBX_binding_marshal_1_0(event, ctx);
    ctx.endTag(0, "event");
    ictx.popNamespaces();
  }

  /**
   * Only the exact Event mapping name is accepted as an extension.
   */
  public final boolean isExtension(String mapName) {
      return mapName.equals("org.welvelix.webui.config.Event");
    }


}
