package org.welvelix.services.cache.invalidation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.welvelix.services.cache.ExoCache;

/**
 * A cache whose values stay on the node that put them, while their evictions reach every node: an
 * eviction is sent as a put of the key, with the hash code of the value, to the replicated cache,
 * and each put that reaches a node evicts the same key there.
 */
public class AsyncInvalidationExoCache<K, V> {

  /** The key under which an eviction of every entry is sent: no key of the cache. */
  static final String EVERY_KEY = AsyncInvalidationExoCache.class.getName() + ".every-key";

  private final ExoCache<K, HashCode<V>> replicated;

  private final long liveTimeMillis;

  private final Map<K, Entry<V>> local;

  private record Entry<V>(V value, long expires) {
  }

  public AsyncInvalidationExoCache(ExoCache<K, HashCode<V>> replicated) {
    this.replicated = replicated;
    this.liveTimeMillis = replicated.getLiveTime() * 1000;
    int maxSize = replicated.getMaxSize();
    // In access order, so that the entry used least recently goes first when the cache is full.
    this.local = Collections.synchronizedMap(new LinkedHashMap<>(16, 0.75f, true) {
      @Override
      protected boolean removeEldestEntry(Map.Entry<K, Entry<V>> eldest) {
        return size() > maxSize;
      }
    });
    replicated.addPutListener((key, hashCode) -> {
      if (EVERY_KEY.equals(key))
        local.clear();
      else
        local.remove(key);
    });
  }

  public String getName() {
    return replicated.getName();
  }

  public V get(K key) {
    Entry<V> entry = local.get(key);
    if (entry == null)
      return null;
    if (entry.expires() < System.currentTimeMillis()) {
      local.remove(key, entry);
      return null;
    }
    return entry.value();
  }

  /** Keeps the value on this node only. */
  public void put(K key, V value) {
    local.put(key, new Entry<>(value, System.currentTimeMillis() + liveTimeMillis));
  }

  /** Evicts the key on every node. */
  public void remove(K key) {
    Entry<V> entry = local.remove(key);
    replicated.put(key, new HashCode<>(entry == null ? null : entry.value()));
  }

  /** Evicts every key on every node. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void clearCache() {
    local.clear();
    ((ExoCache) replicated).put(EVERY_KEY, new HashCode<>(null));
  }

  /** Evicts every key on this node only. */
  public void clearLocal() {
    local.clear();
  }

  public Set<K> getLocalKeys() {
    synchronized (local) {
      return Set.copyOf(local.keySet());
    }
  }
}
