package org.welvelix.portal.mop.service;

/** The layout of the sites: the names of the events it broadcasts when a site changes. */
public interface LayoutService {

  String PORTAL_CONFIG_CREATED = "org.welvelix.portal.config.PortalConfig.created";

  String PORTAL_CONFIG_UPDATED = "org.welvelix.portal.config.PortalConfig.updated";

  String PORTAL_CONFIG_REMOVED = "org.welvelix.portal.config.PortalConfig.removed";
}
