/*
 * Holds one name and value pair of init parameters and maps it to and from XML with the JiBX
 * runtime; the instance methods hand off to the handler registered under this class's name, which
 * calls the static methods below.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Param implements IUnmarshallable, IMarshallable {
  private String name;
  private String value;
  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public static Param JiBX_binding_newinstance_1_0(Param instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null)
      instance = new Param();
    return instance;
  }

  /**
   * Both elements are required and read as name then value; a missing or reordered element makes
   * the parse throw a JiBXException.
   */
  public static Param JiBX_binding_unmarshal_1_0(Param param, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(param);
    param.name = ctx.parseElementText(null, "name");
    param.value = ctx.parseElementText(null, "value");
    ctx.popObject();
    return param;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("org.welvelix.webui.config.Param").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "org.welvelix.webui.config.Param";
  }

  public String JiBX_className() {
    return "org.welvelix.webui.config.Param";
  }

  /**
   * Writes the two elements in the order unmarshal reads them, so the output reads back into an
   * equal pair.
   */
  public static void JiBX_binding_marshal_1_0(Param param, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(param);
    ctx.element(0, "name", param.name);
    ctx.element(0, "value", param.value);
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("org.welvelix.webui.config.Param").marshal(this, ctx);
  }
}
