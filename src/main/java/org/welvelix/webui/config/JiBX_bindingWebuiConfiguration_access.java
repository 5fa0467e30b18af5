/*
 * Reads and writes the top-level webui-configuration element as a WebuiConfiguration object.
 * Unmarshal creates or reuses the object, consumes the start tag, lets WebuiConfiguration read the
 * body, and then consumes the end tag. Marshal opens the element inside a pushed namespace scope,
 * delegates the body, closes the element, and pops the scope.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingWebuiConfiguration_access implements IUnmarshaller, IMarshaller
{
  public JiBX_bindingWebuiConfiguration_access() {
  }

  public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      // Checks only the current start tag's name, with no namespace, and does not advance the
      // parser.
      return ictx.isAt(null, "webui-configuration");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;

      // Passing an existing object lets the body be read into it rather than into a new instance.
      if (obj == null) {
          obj = WebuiConfiguration.JiBX_binding_newinstance_1_0(null, ctx);
      }

      WebuiConfiguration inst = (WebuiConfiguration)obj;
      ctx.parsePastStartTag(null, "webui-configuration");
      inst = WebuiConfiguration.JiBX_binding_unmarshal_1_0(inst, ctx);
      // Expects the matching end tag to come right after the body that WebuiConfiguration read.
      ctx.parsePastCurrentEndTag(null, "webui-configuration");
      return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
      // The binding factory's namespace context is pushed before the start tag and popped after
      // the end tag, keeping the pair balanced.
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      WebuiConfiguration inst = (WebuiConfiguration)obj;
      MarshallingContext ctx = (MarshallingContext)ictx;
      ctx.startTag(0, "webui-configuration");
      WebuiConfiguration.JiBX_binding_marshal_1_0(inst, ctx);
      ctx.endTag(0, "webui-configuration");
      ictx.popNamespaces();
  }

  public final boolean isExtension(String mapping) {
      // Only the exact WebuiConfiguration mapping name returns true; any other string returns
      // false.
      if (!mapping.equals("org.welvelix.webui.config.WebuiConfiguration")) {
          return false;
      }
      return true;
  }

}
