package org.welvelix.webui.application;

import org.welvelix.webui.config.WebuiConfiguration;

/** A webui application: its configuration and the StateManager that keeps its UI root. */
public abstract class WebuiApplication {

  private WebuiConfiguration configuration;

  private StateManager stateManager;

  public WebuiConfiguration getConfiguration() {
    return configuration;
  }

  public void setConfiguration(WebuiConfiguration configuration) {
    this.configuration = configuration;
  }

  public StateManager getStateManager() {
    return stateManager;
  }

  public void setStateManager(StateManager stateManager) {
    this.stateManager = stateManager;
  }
}
