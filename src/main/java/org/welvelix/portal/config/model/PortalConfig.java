package org.welvelix.portal.config.model;

/** The configuration of a site: its type and its name. */
public class PortalConfig {

  public static final String PORTAL_TYPE = "portal";

  public static final String GROUP_TYPE = "group";

  private final String type;

  private final String name;

  public PortalConfig(String type, String name) {
    this.type = type;
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }
}
