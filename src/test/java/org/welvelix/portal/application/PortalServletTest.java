/*
 * Starts the portal servlet over the web app folder and sends it two login requests, checking that
 * each gets a login form and that the state manager returns the same UI root object after each
 * one.
 */
package org.welvelix.portal.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.welvelix.webui.application.WebuiRequestContext;

/** The portal started as the servlet container starts it, over the web app's own folder. */
public class PortalServletTest {

  @Test
  public void testEveryRequestGetsTheLoginPageOfTheSameRoot() throws Exception {
    ServletContext webapp = mock(ServletContext.class);
    // Resource paths are resolved under src/main/webapp relative to the working directory, so the
    // test must run from the project root.
    when(webapp.getResourceAsStream(anyString())).thenAnswer(call -> new FileInputStream("src/main/webapp" + call.getArgument(0)));
    ServletConfig config = mock(ServletConfig.class);
    when(config.getServletContext()).thenReturn(webapp);
    PortalServlet servlet = new PortalServlet();
    servlet.init(config);
    HttpServletRequest request = mock(HttpServletRequest.class);
    when(request.getContextPath()).thenReturn("/portal");
    // The form action is expected to be this full request URI, context path included.
    when(request.getRequestURI()).thenReturn("/portal/login");
    List<Object> roots = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      StringWriter page = new StringWriter();
      HttpServletResponse response = mock(HttpServletResponse.class);
      when(response.getWriter()).thenReturn(new PrintWriter(page));
      servlet.service(request, response);
      assertTrue(page.toString(), page.toString().contains("action=\"/portal/login\"")
                                  && page.toString().contains("<input name=\"password\" type=\"password\">"));
      // Restores the root through a fresh request context each time, so the two roots are the same
      // object only if the state manager shares one root across requests.
      roots.add(servlet.application.getStateManager().restoreUIRootComponent(new WebuiRequestContext(servlet.application)));
    }
    assertSame(roots.get(0), roots.get(1));
    servlet.destroy();
  }
}
