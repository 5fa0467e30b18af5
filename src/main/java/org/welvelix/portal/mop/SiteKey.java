/*
 * An immutable, serializable key for a site, pairing a type (portal or group through the
 * factories) with a name. Equality and hash use both fields, so it can key caches. toString gives
 * type::name, for example portal::intranet.
 */
package org.welvelix.portal.mop;

import java.io.Serializable;
import java.util.Objects;

import org.welvelix.portal.config.model.PortalConfig;

/** Names a site by its type and its name. */
public final class SiteKey implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String type;

  private final String name;

  public SiteKey(String type, String name) {
    this.type = type;
    this.name = name;
  }

  public static SiteKey portal(String name) {
    return new SiteKey(PortalConfig.PORTAL_TYPE, name);
  }

  public static SiteKey group(String name) {
    return new SiteKey(PortalConfig.GROUP_TYPE, name);
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    // The type and name of this key must be non-null, or this throws NullPointerException.
    return o instanceof SiteKey other && type.equals(other.type) && name.equals(other.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, name);
  }

  @Override
  public String toString() {
    return type + "::" + name;
  }
}
