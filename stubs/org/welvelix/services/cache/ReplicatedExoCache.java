package org.welvelix.services.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Stand-in for the cluster's replicated cache, which can't be had here: it runs in this JVM and
 * tells every listener of every put; nothing reads an entry back, so it keeps none. One instance
 * shared by several nodes in one JVM stands for the cluster.
 */
public class ReplicatedExoCache<K, V> implements ExoCache<K, V> {

  private final String name;

  private final int maxSize;

  private final long liveTime;

  private final List<BiConsumer<? super K, ? super V>> listeners = new CopyOnWriteArrayList<>();

  public ReplicatedExoCache(String name, int maxSize, long liveTime) {
    this.name = name;
    this.maxSize = maxSize;
    this.liveTime = liveTime;
  }

  public String getName() {
    return name;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public long getLiveTime() {
    return liveTime;
  }

  public void put(K key, V value) {
    for (BiConsumer<? super K, ? super V> listener : listeners)
      listener.accept(key, value);
  }

  public void addPutListener(BiConsumer<? super K, ? super V> listener) {
    listeners.add(listener);
  }
}
