package org.welvelix.resolver;

import java.io.IOException;
import java.io.InputStream;

/** What a template's text is read through. */
public interface ResourceResolver {

  /** The resource at the url, or null when there is none. */
  InputStream getInputStream(String url) throws IOException;
}
