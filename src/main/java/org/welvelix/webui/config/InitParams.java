/*
 * Wraps an optional list of named parameters with a lookup by name, and binds that list to XML
 * through the JiBX runtime. Reading fills the list through the munge adapter and sets it to null
 * when none is present. Writing emits the list only when it is non-null. The instance marshal and
 * unmarshal methods look up the handler registered under this class name.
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

public class InitParams implements IUnmarshallable, IMarshallable {

  private ArrayList<Param> params;

  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  /**
   * Linear scan that returns the first parameter whose name matches, or null if the list is null
   * or nothing matches. A null name throws NullPointerException once the list has entries.
   */
  public Param getParam(String name) {
    if (params == null)
      return null;
    for (Param param : params) {
      if (name.equals(param.getName()))
        return param;
    }
    return null;
  }

  public ArrayList<Param> getParams() {
    return params;
  }

  public void setParams(ArrayList<Param> params) {
    this.params = params;
  }

  public static InitParams JiBX_binding_newinstance_1_0(InitParams instance, UnmarshallingContext ctx) throws JiBXException {
      {
        if (instance == null)
          instance = new InitParams();
      }
      return instance;
    }

  public static InitParams JiBX_binding_unmarshal_1_0(InitParams instance, UnmarshallingContext ctx)
      throws JiBXException {
      ctx.pushTrackedObject(instance);
      {
        // The current list is passed in for reuse; if the adapter's test fails the field is reset
        // to null, not left with its old contents.
        instance.params = (JiBX_bindingMungeAdapter.JiBX_binding_test_1_0(ctx) ? JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_0(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(instance.params, ctx), ctx) : null);
        ctx.popObject();
        return instance;
      }
    }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("org.welvelix.webui.config.InitParams").unmarshal(this, ctx);
    }

  public String JiBX_getName() {
      return "org.welvelix.webui.config.InitParams";
    }

  public String JiBX_className() {
      return "org.welvelix.webui.config.InitParams";
    }

  public static void JiBX_binding_marshal_1_0(InitParams instance, MarshallingContext ctx)
      throws JiBXException {
      ctx.pushObject(instance);
      {
        // A null list writes nothing, so reading that output back yields null again.
        if (instance.params != null) {
          JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_0(instance.params, ctx);
        }
        ctx.popObject();
      }
    }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("org.welvelix.webui.config.InitParams").marshal(this, ctx);
    }
}
