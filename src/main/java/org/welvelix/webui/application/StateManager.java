/*
 * Abstract contract for rebuilding the UI application root from a request context, saving it back,
 * and expiring a session's state.
 */
package org.welvelix.webui.application;

import org.welvelix.webui.core.UIApplication;

public abstract class StateManager {
  
  abstract public UIApplication restoreUIRootComponent(WebuiRequestContext context) throws Exception ;

  abstract public void storeUIRootComponent(WebuiRequestContext context) throws Exception ;
  
  abstract public void expire(String sessionId, WebuiApplication app) throws Exception ;

}
