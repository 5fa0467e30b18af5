package org.welvelix.groovyscript.text;

import groovy.lang.GroovyClassLoader;
import groovy.lang.Script;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.codehaus.groovy.control.CompilationFailedException;
import org.welvelix.groovyscript.GroovyCompilationException;
import org.welvelix.resolver.ResourceResolver;

/**
 * Compiles the templates, once per url. A template is text written out as it is, with {@code <% code %>}
 * that runs and {@code <%= expression %>} whose value is written.
 */
public class TemplateService {

  private final ConcurrentMap<String, FutureTask<GroovyTemplate>> templates = new ConcurrentHashMap<>();

  private final GroovyClassLoader classLoader = new GroovyClassLoader(TemplateService.class.getClassLoader());

  /** The compiled template; a failure to read or compile it comes wrapped by the cache. */
  public GroovyTemplate getTemplate(String url, ResourceResolver resolver) {
    FutureTask<GroovyTemplate> compilation = new FutureTask<>(() -> compile(url, resolver));
    FutureTask<GroovyTemplate> cached = templates.putIfAbsent(url, compilation);
    if (cached == null) {
      cached = compilation;
      compilation.run();
    }
    try {
      return cached.get();
    } catch (ExecutionException e) {
      // A failure is not kept: the next call reads the template again.
      templates.remove(url, cached);
      throw new IllegalStateException("Error retrieving value with key " + url, e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Interrupted while retrieving value with key " + url, e);
    }
  }

  private GroovyTemplate compile(String url, ResourceResolver resolver) throws IOException, GroovyCompilationException {
    String text;
    try (InputStream in = resolver.getInputStream(url)) {
      if (in == null)
        throw new IOException("No template at " + url);
      text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    String groovy = toGroovy(text);
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Script> scriptClass = classLoader.parseClass(groovy, "template_" + Integer.toHexString(url.hashCode()) + ".groovy");
      return new GroovyTemplate(scriptClass);
    } catch (CompilationFailedException e) {
      throw new GroovyCompilationException(e, text, groovy);
    }
  }

  /** Translates a template to the Groovy script that writes it to {@code out}. */
  static String toGroovy(String template) {
    StringBuilder groovy = new StringBuilder();
    int from = 0;
    while (from < template.length()) {
      int start = template.indexOf("<%", from);
      if (start < 0)
        start = template.length();
      if (start > from)
        groovy.append("out.print('").append(escape(template.substring(from, start))).append("');\n");
      if (start == template.length())
        break;
      int end = template.indexOf("%>", start);
      if (end < 0)
        end = template.length();
      if (template.startsWith("<%=", start))
        groovy.append("out.print(").append(template.substring(start + 3, end).trim()).append(");\n");
      else
        groovy.append(template, start + 2, end).append('\n');
      from = end + 2;
    }
    return groovy.toString();
  }

  private static String escape(String text) {
    return text.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
  }
}
