package org.welvelix.services.cache;

import java.util.function.BiConsumer;

/** A cache of the portal, shared by the nodes of a cluster. */
public interface ExoCache<K, V> {

  String getName();

  int getMaxSize();

  /** How long an entry lives, in seconds. */
  long getLiveTime();

  void put(K key, V value);

  /** Has the listener told of every put that reaches this cache, from this node or another. */
  void addPutListener(BiConsumer<? super K, ? super V> listener);
}
