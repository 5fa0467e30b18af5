/*
 * Holds the application section of the webui configuration, the class names of the root UI
 * component and of its StateManager, and maps it to and from XML with the JiBX runtime. Reading
 * and writing go through unmarshal and marshal, which fetch the handler registered under this
 * class's name. That handler calls the static newinstance, unmarshal and marshal methods here,
 * which move the two fields in one element order.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Application implements IUnmarshallable, IMarshallable {
  private String uiComponentRoot;
  private String stateManager;
  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  /** The class of the application's root UI component. */
  public String getUIComponentRoot() {
    return uiComponentRoot;
  }

  public void setUIComponentRoot(String uiComponentRoot) {
    this.uiComponentRoot = uiComponentRoot;
  }

  /** The class of the application's StateManager. */
  public String getStateManager() {
    return stateManager;
  }

  public void setStateManager(String stateManager) {
    this.stateManager = stateManager;
  }

  /**
   * Fills an existing instance in place when one is given, else creates one.
   */
  public static Application JiBX_binding_newinstance_1_0(Application instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null)
      instance = new Application();
    return instance;
  }

  public static Application JiBX_binding_unmarshal_1_0(Application application, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(application);
    // Both elements are read with no default, so each must be present, ui-component-root before
    // state-manager; marshal writes them in that order so its output reads back.
    application.uiComponentRoot = ctx.parseElementText(null, "ui-component-root");
    application.stateManager = ctx.parseElementText(null, "state-manager");
    ctx.popObject();
    return application;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("org.welvelix.webui.config.Application").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "org.welvelix.webui.config.Application";
  }

  public String JiBX_className() {
    return "org.welvelix.webui.config.Application";
  }

  public static void JiBX_binding_marshal_1_0(Application application, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(application);
    ctx.element(0, "ui-component-root", application.uiComponentRoot);
    ctx.element(0, "state-manager", application.stateManager);
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("org.welvelix.webui.config.Application").marshal(this, ctx);
  }
}
