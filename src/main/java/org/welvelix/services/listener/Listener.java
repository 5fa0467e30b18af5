package org.welvelix.services.listener;

/** Called with the events of the name it is added under. */
public interface Listener<S, D> {

  void onEvent(Event<S, D> event) throws Exception;
}
