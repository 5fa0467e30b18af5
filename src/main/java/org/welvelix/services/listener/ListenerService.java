package org.welvelix.services.listener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners by event name and broadcasts the events to them. */
public class ListenerService {

  private final Map<String, List<Listener<?, ?>>> listeners = new ConcurrentHashMap<>();

  public void addListener(String eventName, Listener<?, ?> listener) {
    listeners.computeIfAbsent(eventName, name -> new CopyOnWriteArrayList<>()).add(listener);
  }

  /** Calls each listener of the event's name. */
  @SuppressWarnings("unchecked")
  public <S, D> void broadcast(String name, S source, D data) throws Exception {
    Event<S, D> event = new Event<>(name, source, data);
    for (Listener<?, ?> listener : listeners.getOrDefault(name, List.of()))
      ((Listener<S, D>) listener).onEvent(event);
  }
}
