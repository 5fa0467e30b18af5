package org.welvelix.portal.application;

import jakarta.servlet.ServletContext;

import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.welvelix.container.ExoContainer;
import org.welvelix.groovyscript.text.TemplateService;
import org.welvelix.resolver.ResourceResolver;

/**
 * Warms the portal up at start: compiles its Groovy templates, then sends one anonymous request to
 * its login page once an HTTP connector has started.
 */
public class PortalWarmup implements Runnable {

  private static final Logger LOG = Logger.getLogger(PortalWarmup.class.getName());

  public static final String DEVELOPING = "welvelix.product.developing";

  public static final String ENABLED = "welvelix.portal.warmup.enabled";

  /** The URI to request, in place of the one found from the started connectors. */
  public static final String URI_PROPERTY = "welvelix.portal.warmup.uri";

  static final String TEMPLATE_ROOT = "/groovy/";

  static final Duration DEFAULT_TIMEOUT = Duration.ofSeconds(60);

  /** How long the warm-up waits for a started HTTP connector. */
  static final Duration CONNECTOR_WAIT = Duration.ofSeconds(120);

  private final ExoContainer container;

  private final ServletContext servletContext;

  private final ResourceResolver resolver;

  public PortalWarmup(ExoContainer container, ServletContext servletContext, ResourceResolver resolver) {
    this.container = container;
    this.servletContext = servletContext;
    this.resolver = resolver;
  }

  public static PortalWarmup of(ExoContainer container, PortalApplication application) {
    return new PortalWarmup(container, application.getServletConfig().getServletContext(), application.getResourceResolver());
  }

  /** Whether the system properties enable the warm-up. */
  public static boolean isEnabled() {
    return isEnabled(Boolean.getBoolean(DEVELOPING), System.getProperty(ENABLED));
  }

  /** On outside developer mode, unless the flag is set to false. */
  static boolean isEnabled(boolean developing, String flag) {
    return !developing && (flag == null || !flag.trim().equalsIgnoreCase("false"));
  }

  /** The templates under the template root and its subfolders, in the order of their paths. */
  static List<String> listTemplates(ServletContext servletContext) {
    List<String> templates = new ArrayList<>();
    listTemplates(servletContext, TEMPLATE_ROOT, templates);
    templates.sort(null);
    return templates;
  }

  private static void listTemplates(ServletContext servletContext, String folder, List<String> templates) {
    Set<String> paths = servletContext.getResourcePaths(folder);
    if (paths == null)
      return;
    for (String path : paths) {
      if (path.endsWith("/"))
        listTemplates(servletContext, path, templates);
      else if (path.endsWith(".gtmpl"))
        templates.add(path);
    }
  }

  /** Compiles every template; gives the message of each failure by the template's url. */
  Map<String, String> compileTemplates(TemplateService templateService) {
    Map<String, String> failures = new LinkedHashMap<>();
    List<String> templates = listTemplates(servletContext);
    for (String path : templates) {
      String url = "system:" + path;
      try {
        templateService.getTemplate(url, resolver);
      } catch (Exception e) {
        // The compiler's message lies under the wrappers of the template cache.
        Throwable cause = e;
        while (cause.getCause() != null)
          cause = cause.getCause();
        failures.put(url, cause.getMessage());
        LOG.warning("The warm-up could not compile " + url + ": " + cause.getMessage());
      }
    }
    LOG.info("The warm-up compiled " + (templates.size() - failures.size()) + " of " + templates.size() + " templates");
    return failures;
  }

  /**
   * The configured URI, else the login page on the lowest port of the started HTTP connectors
   * without TLS; null when there is none.
   */
  static URI warmupUri(String configured, MBeanServer mbeanServer, String contextName) {
    if (configured != null && !configured.isBlank())
      return URI.create(configured.trim());
    try {
      int lowest = Integer.MAX_VALUE;
      for (ObjectName connector : mbeanServer.queryNames(new ObjectName("*:type=Connector,*"), null)) {
        String protocol = String.valueOf(mbeanServer.getAttribute(connector, "protocol"));
        if ("STARTED".equals(mbeanServer.getAttribute(connector, "stateName"))
            && protocol.toLowerCase(Locale.ROOT).contains("http")
            && !Boolean.parseBoolean(String.valueOf(mbeanServer.getAttribute(connector, "SSLEnabled")))) {
          lowest = Math.min(lowest, ((Number) mbeanServer.getAttribute(connector, "port")).intValue());
        }
      }
      String path = contextName.isEmpty() ? "/login" : "/" + contextName + "/login";
      return lowest == Integer.MAX_VALUE ? null : URI.create("http://127.0.0.1:" + lowest + path);
    } catch (Exception e) {
      LOG.log(Level.FINE, "No HTTP connector could be read", e);
      return null;
    }
  }

  public int request(URI uri, boolean readBody) {
    return request(uri, readBody, DEFAULT_TIMEOUT);
  }

  /**
   * Sends a plain HTTP/1.1 GET, with no cookie or credentials, that follows no redirect; the wait,
   * body included, is bounded by the timeout. Gives the status, or -1 on any failure.
   */
  public int request(URI uri, boolean readBody, Duration timeout) {
    HttpClient client = HttpClient.newBuilder()
                                  .version(HttpClient.Version.HTTP_1_1)
                                  .followRedirects(HttpClient.Redirect.NEVER)
                                  .connectTimeout(timeout)
                                  .build();
    HttpRequest request = HttpRequest.newBuilder(uri).timeout(timeout).GET().build();
    CompletableFuture<? extends HttpResponse<?>> response = readBody ? client.sendAsync(request, BodyHandlers.discarding())
                                                                     : client.sendAsync(request, BodyHandlers.ofInputStream());
    try {
      HttpResponse<?> answer = response.get(timeout.toMillis(), TimeUnit.MILLISECONDS);
      if (answer.body() instanceof InputStream body)
        body.close();
      return answer.statusCode();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (Exception e) {
      LOG.warning("The warm-up request to " + uri + " failed: " + e);
    }
    response.cancel(true);
    return -1;
  }

  /** Compiles the templates, then requests the login page once an HTTP connector has started. */
  @Override
  public void run() {
    compileTemplates(container.getComponentInstanceOfType(TemplateService.class));
    MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();
    String contextName = servletContext.getContextPath().replaceFirst("^/", "");
    long deadline = System.nanoTime() + CONNECTOR_WAIT.toNanos();
    URI uri;
    while ((uri = warmupUri(System.getProperty(URI_PROPERTY), mbeanServer, contextName)) == null) {
      if (System.nanoTime() > deadline) {
        LOG.warning("The warm-up found no started HTTP connector");
        return;
      }
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
    LOG.info("The warm-up requests " + uri);
    LOG.info("The warm-up request to " + uri + " answered " + request(uri, true));
  }
}
