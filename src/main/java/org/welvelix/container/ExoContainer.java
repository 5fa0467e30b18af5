package org.welvelix.container;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The container of the portal's services, looked up by type; its parts can have something run when
 * it stops.
 */
public class ExoContainer {

  private final List<Object> components = new CopyOnWriteArrayList<>();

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

  public void registerComponentInstance(Object component) {
    components.add(component);
  }

  /** The first service registered that is of the given type, or null. */
  public <T> T getComponentInstanceOfType(Class<T> type) {
    for (Object component : components) {
      if (type.isInstance(component))
        return type.cast(component);
    }
    return null;
  }

  /** Has the given action run when this container stops. */
  public void addStopAction(Runnable action) {
    stopActions.add(action);
  }
}
