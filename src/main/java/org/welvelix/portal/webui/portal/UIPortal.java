/*
 * A site UI carrying only the SiteKey it was built for, which keys it in caches.
 */
package org.welvelix.portal.webui.portal;

import org.welvelix.portal.mop.SiteKey;

/** The UI of a site. */
public class UIPortal {

  private final SiteKey siteKey;

  public UIPortal(SiteKey siteKey) {
    this.siteKey = siteKey;
  }

  public SiteKey getSiteKey() {
    return siteKey;
  }
}
