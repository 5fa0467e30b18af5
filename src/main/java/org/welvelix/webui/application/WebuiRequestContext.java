package org.welvelix.webui.application;

/** What one request of a webui application works with. */
public class WebuiRequestContext {

  private final WebuiApplication application;

  public WebuiRequestContext(WebuiApplication application) {
    this.application = application;
  }

  public WebuiApplication getApplication() {
    return application;
  }
}
