/*
 * Checks that a webui configuration survives a JiBX round trip. The example XML is read and
 * flattened by describe into one pipe-joined string. It is then written back to in-memory XML,
 * read again, and flattened once more, and both strings must equal the same expected value.
 */
package org.welvelix.webui.config;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.junit.Test;
import org.welvelix.webui.config.metadata.ComponentMetaData;

/** The webui-configuration read and written through its binding. */
public class WebuiConfigurationTest {

  @Test
  public void testReadsEveryElementAndWritesItBack() throws Exception {
    // The factory, looked up by the bound root class, supplies both the reading and the writing
    // contexts used below.
    IBindingFactory factory = BindingDirectory.getFactory(WebuiConfiguration.class);
    // The README's example file holds every element of the binding.
    WebuiConfiguration config = (WebuiConfiguration) factory.createUnmarshallingContext()
        .unmarshalDocument(new FileInputStream("examples/webui-configuration.xml"), "UTF-8");
    // The parts follow describe's order: root, state manager, annotation classes, component type,
    // template, title param, first validator, event with listeners and param, then interceptor.
    String expected = "org.welvelix.webui.core.UIApplication|io.melbetro.portal.application.StaticPortalStateManager"
        + "|[org.welvelix.webui.core.UIApplication]|org.welvelix.webui.core.UIApplication|system:/groovy/portal/login.gtmpl"
        + "|title=Sign in|org.welvelix.webui.form.validator.MandatoryValidator|Login[LoginActionListener]redirect=/portal/home"
        + "|org.welvelix.webui.event.LoggingInterceptor[Login]";
    assertEquals(expected, describe(config));

    StringWriter xml = new StringWriter();
    IMarshallingContext out = factory.createMarshallingContext();
    out.setOutput(xml);
    config.marshal(out);
    // Ends the written document before its text is read back from the writer.
    out.endDocument();
    assertEquals(expected, describe((WebuiConfiguration) factory.createUnmarshallingContext()
        .unmarshalDocument(new StringReader(xml.toString()))));
  }

  /**
   * Flattens nine values into one string, reading only the first entry of each collection; the
   * bracketed parts of the expected string come from the toString of list values.
   */
  private static String describe(WebuiConfiguration config) {
    ComponentMetaData component = config.getUIComponentConfigs().get(0);
    Param param = component.getInitParams().getParam("title");
    Event event = component.getEvents().get(0);
    Param eventParam = event.getInitParams().getParams().get(0);
    EventInterceptor interceptor = component.getEventInterceptors().get(0);
    return String.join("|", config.getApplication().getUIComponentRoot(), config.getApplication().getStateManager(),
        config.getAnnotationClasses().toString(), component.getType(), component.getTemplate(),
        param.getName() + "=" + param.getValue(), component.getValidators().get(0).getType(),
        event.getName() + event.getListeners() + eventParam.getName() + "=" + eventParam.getValue(),
        interceptor.getType() + interceptor.getInterceptors());
  }
}
