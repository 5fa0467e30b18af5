/*
 * Holds a compiled Groovy script class and runs a new instance of it on each render, with a fresh
 * Binding holding the caller's variables plus out.
 */
package org.welvelix.groovyscript.text;

import groovy.lang.Binding;
import groovy.lang.Script;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Map;

import org.codehaus.groovy.runtime.InvokerHelper;

/** A compiled template: renders itself to a writer with the variables it is given. */
public class GroovyTemplate {

  private final Class<? extends Script> scriptClass;

  GroovyTemplate(Class<? extends Script> scriptClass) {
    this.scriptClass = scriptClass;
  }

  public void render(Writer writer, Map<String, ?> variables) {
    PrintWriter out = writer instanceof PrintWriter printWriter ? printWriter : new PrintWriter(writer);
    Binding binding = new Binding();
    variables.forEach(binding::setVariable);
    // out is set after the variables, so it replaces any caller variable of that name; the
    // generated script prints through it.
    binding.setVariable("out", out);
    InvokerHelper.createScript(scriptClass, binding).run();
    out.flush();
  }
}
