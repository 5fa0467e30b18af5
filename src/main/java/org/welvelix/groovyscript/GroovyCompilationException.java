/*
 * A checked exception that carries the compiler's message and cause, together with both the
 * template's source text and the Groovy script generated from it, so a failure can be shown
 * against either form.
 */
package org.welvelix.groovyscript;

import org.codehaus.groovy.control.CompilationFailedException;

/** A template whose Groovy script does not compile. */
public class GroovyCompilationException extends Exception {

  private static final long serialVersionUID = 1L;

  private final String templateText;

  private final String groovyText;

  public GroovyCompilationException(CompilationFailedException cause, String templateText, String groovyText) {
    super(cause.getMessage(), cause);
    this.templateText = templateText;
    this.groovyText = groovyText;
  }

  public String getTemplateText() {
    return templateText;
  }

  public String getGroovyText() {
    return groovyText;
  }
}
