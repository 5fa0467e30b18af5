package org.welvelix.services.listener;

/** An event broadcast by name, with its source and its data. */
public class Event<S, D> {

  private final String eventName;

  private final S source;

  private final D data;

  public Event(String name, S source, D data) {
    this.eventName = name;
    this.source = source;
    this.data = data;
  }

  public String getEventName() {
    return eventName;
  }

  public S getSource() {
    return source;
  }

  public D getData() {
    return data;
  }
}
