package org.welvelix.portal.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.sun.net.httpserver.HttpServer;

import groovy.lang.GroovyShell;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.codehaus.groovy.control.CompilationFailedException;
import org.welvelix.groovyscript.GroovyCompilationException;
import org.welvelix.groovyscript.text.TemplateService;
import org.welvelix.resolver.ResourceResolver;
import org.junit.Test;

/**
 * Unit tests for {@link PortalWarmup}.
 */
public class PortalWarmupTest {

  @Test
  public void testEnabledOutsideDeveloperModeUnlessDisabled() {
    // Warm-up is on outside developer mode ...
    assertTrue(PortalWarmup.isEnabled(false, null));
    // A blank flag counts as unset and leaves warm-up on.
    assertTrue(PortalWarmup.isEnabled(false, " "));

    // ... unless the feature flag is explicitly set to false.
    assertTrue(PortalWarmup.isEnabled(false, "true"));
    assertFalse(PortalWarmup.isEnabled(false, "false"));

    // Developer mode keeps it off whatever the flag says.
    assertFalse(PortalWarmup.isEnabled(true, null));
    assertFalse(PortalWarmup.isEnabled(true, "true"));
  }

  /**
   * Subfolders of the template root are walked too, and only templates are
   * listed.
   */
  @Test
  public void testListsTemplatesOfEveryDirectory() {
    ServletContext servletContext = mock(ServletContext.class);
    // Entries ending in "/" are subdirectories whose own listing must be fetched; the .js entry is
    // not a template and must be left out.
    when(servletContext.getResourcePaths("/groovy/")).thenReturn(Set.of("/groovy/b.gtmpl",
                                                                        "/groovy/portal/",
                                                                        "/groovy/script.js"));
    when(servletContext.getResourcePaths("/groovy/portal/")).thenReturn(Set.of("/groovy/portal/a.gtmpl"));

    // Set.of has no set iteration order, so this list comparison holds only if listTemplates
    // orders the paths itself; here that is lexical order of the full paths.
    assertEquals(List.of("/groovy/b.gtmpl", "/groovy/portal/a.gtmpl"), PortalWarmup.listTemplates(servletContext));
  }

  /**
   * Each template is compiled through the given resolver, and one that
   * fails to compile does not stop the others.
   */
  @Test
  public void testCompilesThroughTheResolverAndGoesOnAfterAFailure() throws Exception {
    ServletContext servletContext = mock(ServletContext.class);
    when(servletContext.getResourcePaths("/groovy/")).thenReturn(Set.of("/groovy/a.gtmpl", "/groovy/b.gtmpl"));
    ResourceResolver resolver = mock(ResourceResolver.class);
    TemplateService templateService = mock(TemplateService.class);
    CompilationFailedException compilerFailure = compilerFailure("def x = ;");
    // The compilation error arrives wrapped three deep by the template cache.
    Exception cacheFailure = new IllegalStateException("Error retrieving value with key system:/groovy/a.gtmpl",
                                                       new ExecutionException(new GroovyCompilationException(compilerFailure,
                                                                                                             "<% def x = ; %>",
                                                                                                             "def x = ;")));
    // Only a.gtmpl is stubbed to throw; b.gtmpl gets Mockito's default answer and counts as
    // compiled.
    when(templateService.getTemplate("system:/groovy/a.gtmpl", resolver)).thenThrow(cacheFailure);

    // Failure keys are the resource paths with the "system:" prefix.
    Map<String, String> failures = new PortalWarmup(null, servletContext, resolver).compileTemplates(templateService);

    assertEquals(Set.of("system:/groovy/a.gtmpl"), failures.keySet());
    // The compiler's message has to be dug out from under the cache and execution wrappers; the
    // map is the assertion message so a failure shows what was recorded.
    assertTrue(failures.toString(), failures.get("system:/groovy/a.gtmpl").contains(compilerFailure.getMessage()));
    verify(templateService).getTemplate("system:/groovy/a.gtmpl", resolver);
    verify(templateService).getTemplate("system:/groovy/b.gtmpl", resolver);
  }

  @Test
  public void testCompilesThroughThePortalApplication() throws Exception {
    ServletContext servletContext = mock(ServletContext.class);
    when(servletContext.getResourcePaths("/groovy/")).thenReturn(Set.of("/groovy/a.gtmpl"));
    ServletConfig servletConfig = mock(ServletConfig.class);
    when(servletConfig.getServletContext()).thenReturn(servletContext);
    var application = new PortalApplication(servletConfig);
    TemplateService templateService = mock(TemplateService.class);

    Map<String, String> failures = PortalWarmup.of(null, application).compileTemplates(templateService);

    assertTrue(failures.isEmpty());
    // The resolver handed over is the application's own one.
    verify(templateService).getTemplate("system:/groovy/a.gtmpl", application.getResourceResolver());
    assertSame(servletContext, application.getServletConfig().getServletContext());
  }

  /**
   * The request goes to the lowest started HTTP connector without TLS.
   */
  @Test
  public void testRequestsTheLowestStartedHttpPortWithoutTls() throws Exception {
    MBeanServer mbeanServer = mock(MBeanServer.class);
    Set<ObjectName> connectors = new LinkedHashSet<>();
    // 8009 is below 8080, so it must be dropped for its AJP protocol; 7443 is dropped for TLS and
    // 7070 for its FAILED state.
    connectors.add(connector(mbeanServer, 8009, "AJP/1.3", "STARTED", false));
    connectors.add(connector(mbeanServer, 7443, "HTTP/1.1", "STARTED", true));
    connectors.add(connector(mbeanServer, 7070, "HTTP/1.1", "FAILED", false));
    connectors.add(connector(mbeanServer, 8081, "org.apache.coyote.http11.Http11NioProtocol", "STARTED", false));
    connectors.add(connector(mbeanServer, 8080, "HTTP/1.1", "STARTED", false));
    // Stubbed for a null query, the second argument queryNames is expected to receive.
    when(mbeanServer.queryNames(any(ObjectName.class), isNull())).thenReturn(connectors);
    assertEquals(URI.create("http://127.0.0.1:8080/portal/login"),
                 PortalWarmup.warmupUri(null, mbeanServer, "portal"));

    // A started connector without TLS is used even when its scheme says
    // https.
    connectors.add(connector(mbeanServer, 7080, "HTTP/1.1", "STARTED", false, "https"));
    assertEquals(URI.create("http://127.0.0.1:7080/portal/login"),
                 PortalWarmup.warmupUri(null, mbeanServer, "portal"));

    // A portal deployed at the root has no context name in its path.
    assertEquals(URI.create("http://127.0.0.1:7080/login"), PortalWarmup.warmupUri(null, mbeanServer, ""));

    // An explicit portal URI wins over the connector autodetection.
    assertEquals(URI.create("http://host:9090/portal/home"),
                 PortalWarmup.warmupUri(" http://host:9090/portal/home ", mbeanServer, "portal"));
  }

  /**
   * With no started plain HTTP connector, or with a failing or missing
   * MBean server, no URI is returned.
   */
  @Test
  public void testNoRequestWithoutStartedHttpConnector() throws Exception {
    MBeanServer mbeanServer = mock(MBeanServer.class);
    Set<ObjectName> connectors = new LinkedHashSet<>();
    connectors.add(connector(mbeanServer, 8009, "AJP/1.3", "STARTED", false));
    connectors.add(connector(mbeanServer, 8443, "HTTP/1.1", "STARTED", true));
    when(mbeanServer.queryNames(any(ObjectName.class), isNull())).thenReturn(connectors);
    // An empty configured URI falls back to autodetection, which finds no started plain HTTP
    // connector here.
    assertNull(PortalWarmup.warmupUri("", mbeanServer, "portal"));

    MBeanServer failing = mock(MBeanServer.class);
    when(failing.queryNames(any(ObjectName.class), isNull())).thenThrow(new IllegalStateException("JMX"));
    assertNull(PortalWarmup.warmupUri(null, failing, "portal"));
    // A missing MBean server yields null rather than an exception.
    assertNull(PortalWarmup.warmupUri(null, null, "portal"));
  }

  /**
   * One warm-up sends exactly one anonymous request, and does not follow
   * the redirect it gets.
   */
  @Test
  public void testSendsOneAnonymousRequestAndFollowsNoRedirect() throws Exception {
    List<String> requests = new CopyOnWriteArrayList<>();
    List<Map<String, List<String>>> headers = new CopyOnWriteArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      requests.add(exchange.getRequestURI().getPath());
      headers.add(exchange.getRequestHeaders());
      // Answer with a redirect and a session cookie.
      exchange.getResponseHeaders().add("Location", "/portal/redirected");
      exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=1");
      // A length of -1 sends the 302 with no body.
      exchange.sendResponseHeaders(302, -1);
      exchange.close();
    });
    server.start();
    try {
      URI uri = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/portal/login");
      PortalWarmup warmup = new PortalWarmup(null, null, null);
      // The second request must not send back the cookie of the first.
      assertEquals(302, warmup.request(uri, true));
      assertEquals(302, warmup.request(uri, true));
    } finally {
      server.stop(0);
    }
    // Exactly two paths, both the login page, means the Location header was never followed.
    assertEquals(List.of("/portal/login", "/portal/login"), requests);
    for (Map<String, List<String>> requestHeaders : headers) {
      List<String> names = new ArrayList<>(requestHeaders.keySet());
      // Header names are lowered so the check does not depend on how the server spells their case.
      names.replaceAll(String::toLowerCase);
      assertFalse(names.toString(), names.contains("cookie"));
      assertFalse(names.toString(), names.contains("authorization"));
    }
  }

  /**
   * The request is a plain HTTP/1.1 GET that asks for no upgrade.
   */
  @Test
  public void testRequestsHttp11WithoutAskingForAnUpgrade() throws Exception {
    List<Map<String, List<String>>> headers = new CopyOnWriteArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      headers.add(exchange.getRequestHeaders());
      byte[] body = "<html></html>".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      URI uri = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/portal/login");
      PortalWarmup warmup = new PortalWarmup(null, null, null);
      assertEquals(200, warmup.request(uri, true));
      // Covers both values of the second argument.
      assertEquals(200, warmup.request(uri, false));
    } finally {
      server.stop(0);
    }
    // Both requests reach the server, neither asking for an upgrade.
    assertEquals(2, headers.size());
    for (Map<String, List<String>> requestHeaders : headers) {
      List<String> names = new ArrayList<>(requestHeaders.keySet());
      names.replaceAll(String::toLowerCase);
      assertFalse(names.toString(), names.contains("upgrade"));
      assertFalse(names.toString(), names.contains("http2-settings"));
    }
  }

  /**
   * A response that never comes in full does not hold the warm-up: the
   * wait is bounded.
   */
  @Test(timeout = 30_000)
  public void testStalledBodyIsAbandonedAfterTheTimeout() throws Exception {
    CountDownLatch release = new CountDownLatch(1);
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // The handler sends the start of a chunked body, then stalls on its
    // own thread until released.
    var executor = Executors.newCachedThreadPool();
    // A separate pool keeps the stalled handler off the server's dispatcher thread.
    server.setExecutor(executor);
    server.createContext("/", exchange -> {
      // A length of 0 makes the body chunked with no known end, so the client keeps waiting for
      // more after "<html>".
      exchange.sendResponseHeaders(200, 0);
      exchange.getResponseBody().write("<html>".getBytes(StandardCharsets.UTF_8));
      exchange.getResponseBody().flush();
      try {
        release.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      exchange.close();
    });
    server.start();
    try {
      URI uri = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/portal/login");
      long start = System.currentTimeMillis();
      // The stalled request gives no status, but the warm-up comes back.
      assertEquals(-1, new PortalWarmup(null, null, null).request(uri, true, Duration.ofSeconds(1)));
      long elapsed = System.currentTimeMillis() - start;
      // Ten seconds leaves wide margin over the one-second timeout while still catching a wait
      // that is not bounded.
      assertTrue("returned after " + elapsed + "ms", elapsed < 10_000);
    } finally {
      // Released before stopping so the stalled handler thread can finish and close the exchange.
      release.countDown();
      server.stop(0);
      executor.shutdownNow();
    }
  }

  /**
   * A failing request is logged and does not surface as a failure.
   */
  @Test
  public void testFailedRequestIsLoggedNotThrown() throws Exception {
    int port;
    // The port is bound and released at once, so nothing listens on it and the connection is
    // refused.
    try (var socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = socket.getLocalPort();
    }

    assertEquals(-1,
                 new PortalWarmup(null, null, null).request(URI.create("http://127.0.0.1:" + port + "/portal/login"), true));
  }

  /**
   * Returns the error the Groovy parser raises on the given script.
   */
  private static CompilationFailedException compilerFailure(String script) {
    try {
      new GroovyShell().parse(script);
    } catch (CompilationFailedException e) {
      return e;
    }
    // Guards against a script that unexpectedly parses, which would leave no error to wrap.
    throw new AssertionError(script + " compiles");
  }

  private ObjectName connector(MBeanServer mbeanServer,
                               int port,
                               String protocol,
                               String state,
                               boolean ssl) throws Exception {
    // The scheme follows the TLS flag unless given explicitly.
    return connector(mbeanServer, port, protocol, state, ssl, ssl ? "https" : "http");
  }

  private ObjectName connector(MBeanServer mbeanServer,
                               int port,
                               String protocol,
                               String state,
                               boolean ssl,
                               String scheme) throws Exception {
    ObjectName name = new ObjectName("Catalina:type=Connector,port=" + port);
    // Each attribute is answered by name; SSLEnabled comes back as a String and port as an
    // Integer, and any other attribute gives null.
    when(mbeanServer.getAttribute(eq(name), anyString())).thenAnswer(invocation -> switch ((String) invocation.getArgument(1)) {
      case "port" -> port;
      case "protocol" -> protocol;
      case "stateName" -> state;
      case "SSLEnabled" -> String.valueOf(ssl);
      case "scheme" -> scheme;
      default -> null;
    });
    return name;
  }

}
