/*
 * Reads and writes the application element for the JiBX runtime by wrapping Application's static
 * binding methods in its start and end tags. Reading reuses a given object or creates one, steps
 * past the opening tag, lets Application fill its fields, then steps past the closing tag. Writing
 * brings in the binding factory's namespaces, emits the tags around Application's own marshal
 * method, and then releases those namespaces.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_bindingApplication_access implements IUnmarshaller, IMarshaller {

  public JiBX_bindingApplication_access() {}


  /**
   * Answers whether the reader is positioned at an application element, so callers can treat the
   * element as optional.
   */
  public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "application");
  }


  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    Application application;
    UnmarshallingContext ctx;

    ctx = (UnmarshallingContext) ictx;
    // A null object means no target was supplied, so a new Application is created; otherwise the
    // given one is filled in place.
    if (obj == null)
      application = Application.JiBX_binding_newinstance_1_0(null, ctx);
    else
      application = (Application) obj;
    ctx.parsePastStartTag(null, "application");
    application = Application.JiBX_binding_unmarshal_1_0(application, ctx);
    ctx.parsePastCurrentEndTag(null, "application");

    return application;
  }


  public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    Application application;
    MarshallingContext ctx;

    // Namespaces are pushed before any tag is written and popped only after the end tag, so the
    // whole element sees the same set.
    ictx.pushNamespaces("org.welvelix.webui.config.JiBX_bindingFactory");
    ctx = (MarshallingContext) ictx;
    application = (Application) obj;
    ctx.startTag(0, "application");
    Application.JiBX_binding_marshal_1_0(application, ctx);
    ctx.endTag(0, "application");
    ictx.popNamespaces();
  }

  /**
   * Only the exact mapping name for Application counts as an extension; any other name returns
   * false.
   */
  public final boolean isExtension(String mapName) {
      return mapName.equals("org.welvelix.webui.config.Application");
    }


}
