/*
 * Holds one event of a UI component's configuration, its name, the listener class names and
 * optional init parameters, and maps it to and from XML through the JiBX runtime. The instance
 * methods delegate to the handler registered under this class's name, which calls the static
 * methods here. Those read and write the children in one order, name, listeners, init params, so
 * written output reads back.
 */
package org.welvelix.webui.config;

import java.util.ArrayList;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Event implements IUnmarshallable, IMarshallable {
  private String name;
  private ArrayList<String> listeners;
  private InitParams initParams;
  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ArrayList<String> getListeners() {
    return listeners;
  }

  public void setListeners(ArrayList<String> listeners) {
    this.listeners = listeners;
  }

  public InitParams getInitParams() {
    return initParams;
  }

  public void setInitParams(InitParams initParams) {
    this.initParams = initParams;
  }

  public static Event JiBX_binding_newinstance_1_0(Event instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null)
      instance = new Event();
    return instance;
  }

  public static Event JiBX_binding_unmarshal_1_0(Event event, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(event);
    event.name = ctx.parseElementText(null, "name");
    // Listeners are read only when the adapter's test matches at the current position, and the
    // adapter's newinstance is given any list already on the event; otherwise the field becomes
    // null.
    event.listeners = (JiBX_bindingMungeAdapter.JiBX_binding_test_1_1(ctx) ? JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_1(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(event.listeners,
        ctx), ctx) : null);
    // Init params are optional: the InitParams handler checks for its element, and when it is
    // absent the field is set to null, clearing any value on a reused instance.
    if (ctx.getUnmarshaller("org.welvelix.webui.config.InitParams").isPresent(ctx))
      event.initParams = (InitParams) ctx.getUnmarshaller("org.welvelix.webui.config.InitParams")
          .unmarshal(event.initParams, ctx);
    else
      event.initParams = null;
    ctx.popObject();
    return event;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("org.welvelix.webui.config.Event").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "org.welvelix.webui.config.Event";
  }

  public String JiBX_className() {
    return "org.welvelix.webui.config.Event";
  }

  public static void JiBX_binding_marshal_1_0(Event event, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(event);
    ctx.element(0, "name", event.name);
    // Null listeners and null init params are left out, so reading the output gives null again.
    if (event.listeners != null)
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_1(event.listeners, ctx);
    if (event.initParams != null)
      ctx.getMarshaller("org.welvelix.webui.config.InitParams").marshal(event.initParams, ctx);
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("org.welvelix.webui.config.Event").marshal(this, ctx);
  }
}
