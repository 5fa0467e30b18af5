/*
 * Holds the configuration of one UI component, its class as a type attribute, a template, init
 * params and lists of validators, events and event interceptors, and maps it to and from XML with
 * the JiBX runtime. The attribute and the child content are handled by separate static methods, so
 * the handler for the ui-component-config element can read or write the attribute on the start tag
 * before moving into the children. The instance methods fetch that handler by this class's name.
 * Children come in a fixed order, template, init params, validators, events, event interceptors,
 * and each is optional.
 */
package org.welvelix.webui.config.metadata;

import java.util.ArrayList;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.welvelix.webui.config.Event;
import org.welvelix.webui.config.EventInterceptor;
import org.welvelix.webui.config.InitParams;
import org.welvelix.webui.config.JiBX_bindingMungeAdapter;
import org.welvelix.webui.config.Validator;

public class ComponentMetaData implements IUnmarshallable, IMarshallable {
  private String type;
  private String template;
  private InitParams initParams;
  private ArrayList<Validator> validators;
  private ArrayList<Event> events;
  private ArrayList<EventInterceptor> eventInterceptors;
  public static final String JiBX_bindingList = "|org.welvelix.webui.config.JiBX_bindingFactory|";

  /** The class of the UI component. */
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getTemplate() {
    return template;
  }

  public void setTemplate(String template) {
    this.template = template;
  }

  public InitParams getInitParams() {
    return initParams;
  }

  public void setInitParams(InitParams initParams) {
    this.initParams = initParams;
  }

  public ArrayList<Validator> getValidators() {
    return validators;
  }

  public void setValidators(ArrayList<Validator> validators) {
    this.validators = validators;
  }

  public ArrayList<Event> getEvents() {
    return events;
  }

  public void setEvents(ArrayList<Event> events) {
    this.events = events;
  }

  public ArrayList<EventInterceptor> getEventInterceptors() {
    return eventInterceptors;
  }

  public void setEventInterceptors(ArrayList<EventInterceptor> eventInterceptors) {
    this.eventInterceptors = eventInterceptors;
  }

  public static ComponentMetaData JiBX_binding_newinstance_1_0(ComponentMetaData instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null)
      instance = new ComponentMetaData();
    return instance;
  }

  public static ComponentMetaData JiBX_binding_unmarshalAttr_1_0(ComponentMetaData config, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(config);
    // Reads the type attribute from the current start tag, so it must run before the parse moves
    // past that tag.
    config.type = ctx.attributeText(null, "type");
    ctx.popObject();
    return config;
  }

  public static ComponentMetaData JiBX_binding_unmarshal_1_0(ComponentMetaData config, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(config);
    // The third argument is the default, so a missing template leaves the field null instead of
    // failing the parse.
    config.template = ctx.parseElementText(null, "template", null);
    if (ctx.getUnmarshaller("org.welvelix.webui.config.InitParams").isPresent(ctx))
      config.initParams = (InitParams) ctx.getUnmarshaller("org.welvelix.webui.config.InitParams")
          .unmarshal(config.initParams, ctx);
    else
      config.initParams = null;
    // Clearing the field first means the adapter's newinstance is given null rather than a list
    // left on a reused instance, and the field stays null when the validators wrapper is absent;
    // events and event interceptors below follow the same steps.
    config.validators = null;
    if (ctx.isAt(null, "validators")) {
      // Each list sits inside a wrapper element that is parsed past before the adapter reads its
      // items and closed after them.
      ctx.parsePastStartTag(null, "validators");
      config.validators = JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_3(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(config.validators, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "validators");
    }
    config.events = null;
    if (ctx.isAt(null, "events")) {
      ctx.parsePastStartTag(null, "events");
      config.events = JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_4(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(config.events, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "events");
    }
    config.eventInterceptors = null;
    if (ctx.isAt(null, "event-interceptors")) {
      ctx.parsePastStartTag(null, "event-interceptors");
      config.eventInterceptors = JiBX_bindingMungeAdapter.JiBX_binding_unmarshal_1_5(JiBX_bindingMungeAdapter.JiBX_binding_newinstance_1_0(config.eventInterceptors, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "event-interceptors");
    }
    ctx.popObject();
    return config;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("org.welvelix.webui.config.metadata.ComponentMetaData").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "org.welvelix.webui.config.metadata.ComponentMetaData";
  }

  public String JiBX_className() {
    return "org.welvelix.webui.config.metadata.ComponentMetaData";
  }

  /**
   * Writes only the type attribute, and must be called while the start tag is still open, before
   * its content is closed.
   */
  public static void JiBX_binding_marshalAttr_1_0(ComponentMetaData config, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(config);
    ctx.attribute(0, "type", config.type);
    ctx.popObject();
  }

  public static void JiBX_binding_marshal_1_0(ComponentMetaData config, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(config);
    // A null template, null init params or null list is left out, and unmarshal turns each missing
    // part back into null.
    if (config.template != null)
      ctx.element(0, "template", config.template);
    if (config.initParams != null)
      ctx.getMarshaller("org.welvelix.webui.config.InitParams").marshal(config.initParams, ctx);
    // Lists are written inside their wrapper tags in the order unmarshal reads them; an empty but
    // non-null list still gets its wrapper.
    if (config.validators != null) {
      ctx.startTag(0, "validators");
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_5(config.validators, ctx);
      ctx.endTag(0, "validators");
    }
    if (config.events != null) {
      ctx.startTag(0, "events");
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_6(config.events, ctx);
      ctx.endTag(0, "events");
    }
    if (config.eventInterceptors != null) {
      ctx.startTag(0, "event-interceptors");
      JiBX_bindingMungeAdapter.JiBX_binding_marshal_1_7(config.eventInterceptors, ctx);
      ctx.endTag(0, "event-interceptors");
    }
    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("org.welvelix.webui.config.metadata.ComponentMetaData").marshal(this, ctx);
  }
}
