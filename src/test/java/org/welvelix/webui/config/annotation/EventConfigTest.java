package org.welvelix.webui.config.annotation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.welvelix.webui.event.Event;

/** A UI event declared with {@link EventConfig}, as it is read back at run time. */
public class EventConfigTest {

  @EventConfig(listeners = Object.class, initParams = @ParamConfig(name = "redirect", value = "/portal/home"))
  private static class Declared {
  }

  @Test
  public void testTheDeclarationIsReadAtRunTimeAndIsProcessedByDefault() {
    EventConfig config = Declared.class.getAnnotation(EventConfig.class);
    assertEquals(Event.Phase.PROCESS, config.phase());
    assertEquals("/portal/home", config.initParams()[0].value());
  }
}
