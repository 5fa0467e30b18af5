package org.welvelix.container;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The container of the portal's parts: they can have something run when it stops. */
public class ExoContainer {

  private final List<Runnable> stopActions = new CopyOnWriteArrayList<>();

  private volatile boolean started;

  public void start() {
    started = true;
  }

  /** Runs the stop actions, only when the container was started. */
  public void stop() {
    if (!started)
      return;
    started = false;
    for (Runnable action : stopActions)
      action.run();
  }

  /** Has the given action run when this container stops. */
  public void addStopAction(Runnable action) {
    stopActions.add(action);
  }
}
