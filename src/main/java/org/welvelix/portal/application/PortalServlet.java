/*
 * On init, creates a container holding a TemplateService, starts the PortalApplication and, when
 * enabled, runs the warm-up on a daemon thread. Each request restores the UI root through the
 * application's StateManager, renders the root's template with the root and the context path as
 * variables, then stores the root back. destroy stops the container.
 */
package org.welvelix.portal.application;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Map;

import org.welvelix.container.ExoContainer;
import org.welvelix.groovyscript.text.TemplateService;
import org.welvelix.webui.application.StateManager;
import org.welvelix.webui.application.WebuiRequestContext;
import org.welvelix.webui.core.UIApplication;

/** Starts the portal and renders its UI root for every request. */
public class PortalServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;

  private transient ExoContainer container;

  transient PortalApplication application;

  @Override
  public void init() throws ServletException {
    container = new ExoContainer();
    container.registerComponentInstance(new TemplateService());
    container.start();
    application = new PortalApplication(getServletConfig());
    try {
      // A failed configuration read or StateManager creation becomes a ServletException, so the
      // servlet is not put into service.
      application.onInit();
    } catch (Exception e) {
      throw new ServletException("The portal application could not start", e);
    }
    if (PortalWarmup.isEnabled()) {
      Thread warmup = new Thread(PortalWarmup.of(container, application), "portal-warmup");
      // As a daemon, an unfinished warm-up does not keep the JVM from exiting.
      warmup.setDaemon(true);
      warmup.start();
    }
  }

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    WebuiRequestContext context = new WebuiRequestContext(application);
    StateManager stateManager = application.getStateManager();
    try {
      UIApplication root = stateManager.restoreUIRootComponent(context);
      response.setContentType("text/html; charset=UTF-8");
      container.getComponentInstanceOfType(TemplateService.class)
               .getTemplate(root.getTemplate(), application.getResourceResolver())
               .render(response.getWriter(), Map.of("uicomponent", root, "contextPath", request.getContextPath()));
      // Reached only after rendering succeeded; a failed render skips the store.
      stateManager.storeUIRootComponent(context);
    } catch (IOException | RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new ServletException(e);
    }
  }

  @Override
  public void destroy() {
    container.stop();
  }
}
