/*
 * Loads a webui-configuration XML file into a WebuiConfiguration through its JiBX binding and
 * prints its settings: the application's root component and state manager, the annotation classes,
 * and every ui-component-config with its params, validators, events and interceptors. It then
 * marshals the same object back to indented XML. One binding factory serves both directions.
 * Optional elements missing from the file arrive as null, and the printing steps guard against
 * that.
 */
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.welvelix.webui.config.Event;
import org.welvelix.webui.config.EventInterceptor;
import org.welvelix.webui.config.Param;
import org.welvelix.webui.config.Validator;
import org.welvelix.webui.config.WebuiConfiguration;
import org.welvelix.webui.config.metadata.ComponentMetaData;

/** Reads the webui-configuration file named on the command line, prints it, and writes it back as XML. */
public class ReadWebuiConfiguration {

  public static void main(String[] args) throws Exception {
    IBindingFactory factory = BindingDirectory.getFactory(WebuiConfiguration.class);
    WebuiConfiguration config;
    // args[0] is the file path; with no argument, this throws ArrayIndexOutOfBoundsException
    // before anything is read.
    try (InputStream in = new FileInputStream(args[0])) {
      config = (WebuiConfiguration) factory.createUnmarshallingContext().unmarshalDocument(in, "UTF-8");
    }
    // Without an application element, getApplication is null and its two lines are skipped.
    if (config.getApplication() != null) {
      System.out.println("ui-component-root: " + config.getApplication().getUIComponentRoot());
      System.out.println("state-manager:     " + config.getApplication().getStateManager());
    }
    System.out.println("annotation-classes: " + config.getAnnotationClasses());
    for (ComponentMetaData component : orEmpty(config.getUIComponentConfigs())) {
      System.out.println("ui-component-config " + component.getType() + ", template " + component.getTemplate());
      // The init-params holder can itself be null, so it is checked before its list is taken.
      if (component.getInitParams() != null)
        for (Param param : orEmpty(component.getInitParams().getParams()))
          System.out.println("  param " + param.getName() + " = " + param.getValue());
      for (Validator validator : orEmpty(component.getValidators()))
        System.out.println("  validator " + validator.getType());
      for (Event event : orEmpty(component.getEvents()))
        System.out.println("  event " + event.getName() + ", listeners " + event.getListeners());
      for (EventInterceptor interceptor : orEmpty(component.getEventInterceptors()))
        System.out.println("  event-interceptor " + interceptor.getType() + " on " + interceptor.getInterceptors());
    }
    StringWriter xml = new StringWriter();
    IMarshallingContext out = factory.createMarshallingContext();
    out.setIndent(2);
    out.setOutput(xml);
    config.marshal(out);
    // endDocument completes the output, so the StringWriter holds the whole document before it is
    // printed.
    out.endDocument();
    System.out.println();
    System.out.println(xml);
  }

  /** An optional element that the document leaves out is null in the binding: it prints as nothing. */
  private static <T> List<T> orEmpty(List<T> list) {
    return list == null ? List.of() : list;
  }
}
