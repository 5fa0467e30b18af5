/*
 * Builds one UIApplication lazily on the first restore and gives that same instance to every later
 * request. Store and expire do nothing, because nothing is held per session. The root class comes
 * from the configuration's ui-component-root and is instantiated by reflection.
 */
package io.melbetro.portal.application;

import org.welvelix.webui.application.StateManager;
import org.welvelix.webui.application.WebuiApplication;
import org.welvelix.webui.application.WebuiRequestContext;
import org.welvelix.webui.config.WebuiConfiguration;
import org.welvelix.webui.config.metadata.ComponentMetaData;
import org.welvelix.webui.core.UIApplication;

/** Hands every request the same UI root: it is shared, not kept per session. */
public class StaticPortalStateManager extends StateManager {

  private volatile UIApplication uiApplication;

  @Override
  public UIApplication restoreUIRootComponent(WebuiRequestContext context) throws Exception {
    UIApplication root = uiApplication;
    if (root == null) {
      synchronized (this) {
        root = uiApplication;
        // Re-reading inside the lock stops two threads that both saw null from building two roots.
        // The volatile field publishes the finished root to threads that never take the lock.
        if (root == null)
          uiApplication = root = createStaticUIApplication(context, context.getApplication());
      }
    }
    return root;
  }

  /** The root of the class that the configuration names, with the template of its component config. */
  UIApplication createStaticUIApplication(WebuiRequestContext context, WebuiApplication app) throws Exception {
    WebuiConfiguration config = app.getConfiguration();
    String type = config.getApplication().getUIComponentRoot();
    UIApplication root = (UIApplication) Class.forName(type).getDeclaredConstructor().newInstance();
    for (ComponentMetaData component : config.getUIComponentConfigs()) {
      // If several configs match the type, the last one's template is kept; if none match, no
      // template is set.
      if (type.equals(component.getType()))
        root.setTemplate(component.getTemplate());
    }
    return root;
  }

  @Override
  public void storeUIRootComponent(WebuiRequestContext context) {
  }

  @Override
  public void expire(String sessionId, WebuiApplication app) {
  }
}
