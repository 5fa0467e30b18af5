/*
 * Static helpers read and write repeated child elements as ArrayList collections. Each unmarshal
 * helper pushes the list as the tracked object and appends items while the next element matches.
 * It then pops the list, so reading stops at the first element that does not match. If the group
 * is missing, the list comes back unchanged. Each marshal helper writes every list item in order,
 * either as a text element or through the marshaller mapped for the item type. Test helpers look
 * ahead for a group without consuming input.
 */
package org.welvelix.webui.config;

import java.util.ArrayList;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_bindingMungeAdapter
{
  /**
   * Asks the Param unmarshaller whether a param element is next; nothing is consumed, so the
   * caller can still decide whether to read the group.
   */
  public static boolean JiBX_binding_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      return ctx.getUnmarshaller("org.welvelix.webui.config.Param").isPresent(ctx);
  }

  /**
   * An existing list is reused so later reads append to it; only null produces a new empty list.
   */
  public static ArrayList JiBX_binding_newinstance_1_0(ArrayList old, UnmarshallingContext ctx) throws JiBXException {
      if (old == null) {
          old = new ArrayList();
      }
      return old;
  }

  public static ArrayList JiBX_binding_unmarshal_1_0(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      // The list stays on the context object stack during the loop and is popped afterwards, so
      // the stack is balanced for the parent reader.
      ctx.pushTrackedObject(list);
      // No count limit applies. For example, three consecutive param elements add three Param
      // objects, and zero leaves the list as it was passed in.
      while (ctx.getUnmarshaller("org.welvelix.webui.config.Param").isPresent(ctx)) {
        // Passing null lets the Param unmarshaller create a new object for each item.
        list.add(ctx.getUnmarshaller("org.welvelix.webui.config.Param").unmarshal(null, ctx));
      }
      ctx.popObject();
      return list;
  }

  public static void JiBX_binding_marshal_1_0(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      // Each item goes to the Param marshaller, which casts it to Param, so every entry must be a
      // Param.
      for (Object item : list) {
          ctx.getMarshaller("org.welvelix.webui.config.Param").marshal(item, ctx);
      }
      ctx.popObject();
  }

  public static boolean JiBX_binding_test_1_1(UnmarshallingContext ctx) throws JiBXException {
      return ctx.isAt(null, "listener");
  }

  public static ArrayList JiBX_binding_unmarshal_1_1(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      // Each listener element is read as plain text and stored as a String.
      while (ctx.isAt(null, "listener")) {
        list.add(ctx.parseElementText(null, "listener"));
      }
      ctx.popObject();
      return list;
  }

  public static void JiBX_binding_marshal_1_1(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          // The cast requires every entry to be a String; any other type throws
          // ClassCastException.
          ctx.element(0, "listener", (String)item);
      }
      ctx.popObject();
  }

  public static boolean JiBX_binding_test_1_2(UnmarshallingContext ctx) throws JiBXException {
      return ctx.isAt(null, "interceptor");
  }

  public static ArrayList JiBX_binding_unmarshal_1_2(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      while (ctx.isAt(null, "interceptor")) {
        list.add(ctx.parseElementText(null, "interceptor"));
      }
      ctx.popObject();
      return list;
  }

  public static void JiBX_binding_marshal_1_2(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          ctx.element(0, "interceptor", (String)item);
      }
      ctx.popObject();
  }

  public static ArrayList JiBX_binding_unmarshal_1_3(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      // Every consecutive validator element becomes one Validator, created by its unmarshaller
      // because the target is null.
      while (ctx.getUnmarshaller("org.welvelix.webui.config.Validator").isPresent(ctx)) {
        list.add(ctx.getUnmarshaller("org.welvelix.webui.config.Validator").unmarshal(null, ctx));
      }
      ctx.popObject();
      return list;
  }

  public static ArrayList JiBX_binding_unmarshal_1_4(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      while (ctx.getUnmarshaller("org.welvelix.webui.config.Event").isPresent(ctx)) {
        list.add(ctx.getUnmarshaller("org.welvelix.webui.config.Event").unmarshal(null, ctx));
      }
      ctx.popObject();
      return list;
  }

  public static ArrayList JiBX_binding_unmarshal_1_5(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      while (ctx.getUnmarshaller("org.welvelix.webui.config.EventInterceptor").isPresent(ctx)) {
        list.add(ctx.getUnmarshaller("org.welvelix.webui.config.EventInterceptor").unmarshal(null, ctx));
      }
      ctx.popObject();
      return list;
  }

  public static void JiBX_binding_marshal_1_5(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          // Every item goes through the Validator marshaller, so each entry must be a Validator.
          ctx.getMarshaller("org.welvelix.webui.config.Validator").marshal(item, ctx);
      }
      ctx.popObject();
  }

  public static void JiBX_binding_marshal_1_6(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          ctx.getMarshaller("org.welvelix.webui.config.Event").marshal(item, ctx);
      }
      ctx.popObject();
  }

  public static void JiBX_binding_marshal_1_7(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          ctx.getMarshaller("org.welvelix.webui.config.EventInterceptor").marshal(item, ctx);
      }
      ctx.popObject();
  }

  public static ArrayList JiBX_binding_unmarshal_1_8(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      // Collects the text of consecutive class elements as Strings, stopping at the first other
      // element.
      while (ctx.isAt(null, "class")) {
        list.add(ctx.parseElementText(null, "class"));
      }
      ctx.popObject();
      return list;
  }

  /**
   * Looks ahead for a ComponentMetaData element without consuming it.
   */
  public static boolean JiBX_binding_test_1_8(UnmarshallingContext ctx) throws JiBXException {
      return ctx.getUnmarshaller("org.welvelix.webui.config.metadata.ComponentMetaData").isPresent(ctx);
  }

  public static ArrayList JiBX_binding_unmarshal_1_9(ArrayList list, UnmarshallingContext ctx) throws JiBXException{

      ctx.pushTrackedObject(list);
      while (ctx.getUnmarshaller("org.welvelix.webui.config.metadata.ComponentMetaData").isPresent(ctx)) {
        list.add(ctx.getUnmarshaller("org.welvelix.webui.config.metadata.ComponentMetaData").unmarshal(null, ctx));
      }
      ctx.popObject();
      return list;
  }

  public static void JiBX_binding_marshal_1_9(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          // Each String is written back as a class element, the same form that the class reader
          // collects.
          ctx.element(0, "class", (String)item);
      }
      ctx.popObject();
  }

  public static void JiBX_binding_marshal_1_10(ArrayList list, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(list);
      for (Object item : list) {
          ctx.getMarshaller("org.welvelix.webui.config.metadata.ComponentMetaData").marshal(item, ctx);
      }
      ctx.popObject();
  }

}
