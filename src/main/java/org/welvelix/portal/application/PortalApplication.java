/*
 * Builds the portal's WebuiApplication from the servlet config. onInit unmarshals the webui
 * configuration with JiBX and instantiates the StateManager class it names through a no-argument
 * constructor. The resolver maps system: urls onto servlet-context resources.
 */
package org.welvelix.portal.application;

import jakarta.servlet.ServletConfig;

import java.io.InputStream;

import org.jibx.runtime.BindingDirectory;
import org.welvelix.resolver.ResourceResolver;
import org.welvelix.webui.application.StateManager;
import org.welvelix.webui.application.WebuiApplication;
import org.welvelix.webui.config.WebuiConfiguration;

/** The portal web application. */
public class PortalApplication extends WebuiApplication {

  static final String CONFIGURATION = "/WEB-INF/webui-configuration.xml";

  private final ServletConfig servletConfig;

  /** Reads the {@code system:} paths from the web application. */
  private final ResourceResolver resourceResolver;

  public PortalApplication(ServletConfig servletConfig) {
    this.servletConfig = servletConfig;
    // Only a leading system: prefix is removed, so system:/groovy/a.gtmpl reads /groovy/a.gtmpl; a
    // missing resource gives null.
    this.resourceResolver = url -> servletConfig.getServletContext().getResourceAsStream(url.replaceFirst("^system:", ""));
  }

  public ServletConfig getServletConfig() {
    return servletConfig;
  }

  public ResourceResolver getResourceResolver() {
    return resourceResolver;
  }

  /** Reads the webui configuration and creates the StateManager that it names. */
  public void onInit() throws Exception {
    try (InputStream in = servletConfig.getServletContext().getResourceAsStream(CONFIGURATION)) {
      setConfiguration((WebuiConfiguration) BindingDirectory.getFactory(WebuiConfiguration.class)
                                                           .createUnmarshallingContext()
                                                           .unmarshalDocument(in, "UTF-8"));
    }
    // This must run after setConfiguration, since the class name comes from the configuration just
    // read; a missing class or constructor throws out of onInit.
    setStateManager((StateManager) Class.forName(getConfiguration().getApplication().getStateManager())
                                        .getDeclaredConstructor()
                                        .newInstance());
  }
}
