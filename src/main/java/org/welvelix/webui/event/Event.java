package org.welvelix.webui.event;

/** A webui event, declared with {@link org.welvelix.webui.config.annotation.EventConfig}. */
public class Event
{
   /** A webui event is first decoded from the request, then processed. */
   public enum Phase
   {
      DECODE, PROCESS
   }
}
