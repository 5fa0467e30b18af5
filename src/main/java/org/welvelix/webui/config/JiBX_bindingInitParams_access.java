/*
 * Reads and writes an InitParams object as an init-params element, serving as both its
 * unmarshaller and its marshaller. Unmarshal creates or reuses the object, steps past the start
 * tag, lets InitParams read the element body, then consumes the end tag. Marshal mirrors this: it
 * opens the element, lets InitParams write the body, and closes it inside a pushed namespace
 * scope.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingInitParams_access implements IUnmarshaller, IMarshaller
{
  public JiBX_bindingInitParams_access() {
  }

  /**
   * True only when the parser is on an init-params start tag with no namespace; Validator checks
   * this first so the element can be optional.
   */
  public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      return ictx.isAt(null, "init-params");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;

      // A null target gets a fresh InitParams, while a supplied instance is filled in place.
      if (obj == null) {
          obj = InitParams.JiBX_binding_newinstance_1_0(null, ctx);
      }

      InitParams inst = (InitParams)obj;
      ctx.parsePastStartTag(null, "init-params");
      inst = InitParams.JiBX_binding_unmarshal_1_0(inst, ctx);
      ctx.parsePastCurrentEndTag(null, "init-params");
      return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
      // The namespace push and pop surround the whole element and must stay paired, or later
      // output uses the wrong namespace scope.
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      InitParams inst = (InitParams)obj;
      MarshallingContext ctx = (MarshallingContext)ictx;
      ctx.startTag(0, "init-params");
      InitParams.JiBX_binding_marshal_1_0(inst, ctx);
      ctx.endTag(0, "init-params");
      ictx.popNamespaces();
  }

  public final boolean isExtension(String mapping) {
      if (!mapping.equals("org.welvelix.webui.config.InitParams")) {
          return false;
      }
      return true;
  }

}
