package org.welvelix.webui.core;

/**
 * The root UI component of a webui application, with the template it renders. It can itself be the
 * class that the configuration names as the root.
 */
public class UIApplication {

  private String template;

  public String getTemplate() {
    return template;
  }

  public void setTemplate(String template) {
    this.template = template;
  }
}
