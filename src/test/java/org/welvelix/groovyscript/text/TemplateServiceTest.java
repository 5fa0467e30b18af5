/*
 * Checks that a template whose script does not compile fails getTemplate with an
 * IllegalStateException whose cause's cause is the GroovyCompilationException.
 */
package org.welvelix.groovyscript.text;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.welvelix.groovyscript.GroovyCompilationException;

public class TemplateServiceTest {

  /** The warm-up digs the compiler's message out of this form. */
  @Test
  public void testATemplateThatDoesNotCompileFailsWrappedByTheCache() {
    // The source function ignores the URL and returns a script that cannot parse.
    Exception failure = assertThrows(IllegalStateException.class, () -> new TemplateService()
        .getTemplate("system:/a.gtmpl", url -> new ByteArrayInputStream("<% def x = ; %>".getBytes())));
    assertTrue(failure.getCause().getCause() instanceof GroovyCompilationException);
  }
}
