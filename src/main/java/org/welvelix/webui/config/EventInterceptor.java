/*
 * Holds one event-interceptor configuration entry and converts it to and from XML through the JiBX
 * runtime. The entry has a type string, optional init parameters and an optional list of
 * interceptor names. The static newinstance, unmarshal and marshal methods do the field work. The
 * instance marshal and unmarshal methods look up the handler registered under this class name and
 * let it drive that work. Optional parts become null when absent on read and are skipped when null
 * on write.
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

public class EventInterceptor implements IUnmarshallable, IMarshallable {
  private String type;
  private InitParams initParams;
  private ArrayList<String> interceptors;
  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ArrayList<String> getInterceptors() {
    return interceptors;
  }

  public void setInterceptors(ArrayList<String> interceptors) {
    this.interceptors = interceptors;
  }

  public InitParams getInitParams() {
    return initParams;
  }

  public void setInitParams(InitParams initParams) {
    this.initParams = initParams;
  }

  /**
   * Returns the passed instance when there is one, so reading into an existing object keeps that
   * object rather than replacing it.
   */
  public static EventInterceptor JiBX_binding_newinstance_1_0(EventInterceptor instance,
      UnmarshallingContext ctx) throws JiBXException {
    if (instance == null)
      instance = new EventInterceptor();
    return instance;
  }

  public static EventInterceptor JiBX_binding_unmarshal_1_0(EventInterceptor interceptor,
      UnmarshallingContext ctx) throws JiBXException {
    // The tracked push must be paired with the popObject below; the child readers run while this
    // object is the context's current one.
    ctx.pushTrackedObject(interceptor);

    interceptor.type = ctx.parseElementText(null, "type");

    // Init parameters are optional: when the reader is not at their element the field is reset to
    // null, dropping any earlier value.
    if (ctx.getUnmarshaller("org.welvelix.webui.config.InitParams")
        .isPresent(ctx))
      interceptor.initParams = (InitParams) ctx.getUnmarshaller("org.welvelix.webui.config.InitParams")
          .unmarshal(interceptor.initParams, ctx);
    else
      interceptor.initParams = null;

    // The existing list is handed to newinstance so it can be filled in place; the field becomes
    // null when the adapter's test finds no list at this point.
    interceptor.interceptors = (JiBX_bindingMungeAdapter.JiBX_binding_test_1_2(ctx) ? JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_2(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(interceptor.interceptors,
        ctx), ctx) : null);

    ctx.popObject();
    return interceptor;
  }

  /**
   * Delegates to the unmarshaller registered under this class name, passing this object so it is
   * filled rather than a new one created.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("org.welvelix.webui.config.EventInterceptor")
        .unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "org.welvelix.webui.config.EventInterceptor";
  }

  public String JiBX_className() {
    return "org.welvelix.webui.config.EventInterceptor";
  }

  public static void JiBX_binding_marshal_1_0(EventInterceptor interceptor, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(interceptor);

    // Fields are written in the same order the unmarshal method reads them, type first, so output
    // read back lines up field by field.
    ctx.element(0, "type", interceptor.type);

    // Null parts are omitted, matching the null assigned on read, so a write-then-read round trip
    // keeps them null.
    if (interceptor.initParams != null)
      ctx.getMarshaller("org.welvelix.webui.config.InitParams")
          .marshal(interceptor.initParams, ctx);

    if (interceptor.interceptors != null) {
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_2(interceptor.interceptors, ctx);
    }
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("org.welvelix.webui.config.EventInterceptor")
        .marshal(this, ctx);
  }
}
