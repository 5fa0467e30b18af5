/*
 * Binds Param objects to param elements for both reading and writing. Unmarshal needs the parser
 * at a param start tag; parsePastStartTag throws JiBXException otherwise. It creates a Param when
 * none is given, lets Param read the element body, and then consumes the end tag. Marshal writes
 * the start tag, lets Param write the body, and closes the tag inside a pushed namespace scope.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingParam_access implements IUnmarshaller, IMarshaller
{
  public JiBX_bindingParam_access() {
  }

  public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
      // The Param list reader calls this before each item, so reading stops at the first non-param
      // element.
      return ictx.isAt(null, "param");
  }

  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      UnmarshallingContext ctx = (UnmarshallingContext)ictx;

      if (obj == null) {
          obj = Param.JiBX_binding_newinstance_1_0(null, ctx);
      }

      Param inst = (Param)obj;
      ctx.parsePastStartTag(null, "param");
      inst = Param.JiBX_binding_unmarshal_1_0(inst, ctx);
      ctx.parsePastCurrentEndTag(null, "param");
      return inst;
  }

  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
      ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
      Param inst = (Param)obj;
      MarshallingContext ctx = (MarshallingContext)ictx;
      ctx.startTag(0, "param");
      Param.JiBX_binding_marshal_1_0(inst, ctx);
      ctx.endTag(0, "param");
      ictx.popNamespaces();
  }

  public final boolean isExtension(String mapping) {
      // Only the exact Param mapping name returns true. Any other string returns false, and a null
      // argument throws NullPointerException.
      if (!mapping.equals("org.welvelix.webui.config.Param")) {
          return false;
      }
      return true;
  }

}
