/*
 * Holds a webui configuration, the application section, the annotation class names and the UI
 * component configurations, and maps it to and from XML with the JiBX runtime. unmarshal and
 * marshal fetch the handler registered under this class's name, which calls the static methods
 * here. Every part is optional: reading sets an absent part to null, and writing leaves a null
 * part out, so a configuration survives a round trip. The parts are read in a fixed order, so an
 * XML file must give them in that order too.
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
import org.welvelix.webui.config.metadata.ComponentMetaData;

public class WebuiConfiguration implements IUnmarshallable, IMarshallable {
  private Application application;
  private ArrayList<String> annotationClasses;
  private ArrayList<ComponentMetaData> uiComponentConfigs;
  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  public Application getApplication() {
    return application;
  }

  public void setApplication(Application application) {
    this.application = application;
  }

  public ArrayList<String> getAnnotationClasses() {
    return annotationClasses;
  }

  public void setAnnotationClasses(ArrayList<String> annotationClasses) {
    this.annotationClasses = annotationClasses;
  }

  public ArrayList<ComponentMetaData> getUIComponentConfigs() {
    return uiComponentConfigs;
  }

  public void setUIComponentConfigs(ArrayList<ComponentMetaData> uiComponentConfigs) {
    this.uiComponentConfigs = uiComponentConfigs;
  }

  /**
   * Fills an existing configuration in place when given one, else makes a new one.
   */
  public static WebuiConfiguration JiBX_binding_newinstance_1_0(WebuiConfiguration instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null)
      instance = new WebuiConfiguration();
    return instance;
  }

  public static WebuiConfiguration JiBX_binding_unmarshal_1_0(WebuiConfiguration config, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(config);
    // The application element is read only when its handler finds it next; otherwise the field is
    // cleared to null.
    if (ctx.getUnmarshaller("org.welvelix.webui.config.Application").isPresent(ctx))
      config.application = (Application) ctx.getUnmarshaller("org.welvelix.webui.config.Application")
          .unmarshal(config.application, ctx);
    else
      config.application = null;
    // Annotation class names sit inside an annotation-classes wrapper, which is parsed past on
    // entry and on exit around the adapter call that reads the list.
    if (ctx.isAt(null, "annotation-classes")) {
      ctx.parsePastStartTag(null, "annotation-classes");
      config.annotationClasses = JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_8(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(config.annotationClasses,
          ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "annotation-classes");
    } else
      config.annotationClasses = null;
    // Component configurations have no wrapper: the adapter's test decides whether any come next,
    // and the current list is handed to the adapter's newinstance before they are read.
    config.uiComponentConfigs = (JiBX_bindingMungeAdapter.JiBX_binding_test_1_8(ctx) ? JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_9(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(config.uiComponentConfigs,
        ctx), ctx) : null);
    ctx.popObject();
    return config;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("org.welvelix.webui.config.WebuiConfiguration").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "org.welvelix.webui.config.WebuiConfiguration";
  }

  public String JiBX_className() {
    return "org.welvelix.webui.config.WebuiConfiguration";
  }

  public static void JiBX_binding_marshal_1_0(WebuiConfiguration config, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(config);
    if (config.application != null)
      ctx.getMarshaller("org.welvelix.webui.config.Application").marshal(config.application, ctx);
    // The wrapper tags are written only around a non-null list, matching what unmarshal expects to
    // find.
    if (config.annotationClasses != null) {
      ctx.startTag(0, "annotation-classes");
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_9(config.annotationClasses, ctx);
      ctx.endTag(0, "annotation-classes");
    }
    if (config.uiComponentConfigs != null)
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_10(config.uiComponentConfigs, ctx);
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("org.welvelix.webui.config.WebuiConfiguration").marshal(this, ctx);
  }
}
