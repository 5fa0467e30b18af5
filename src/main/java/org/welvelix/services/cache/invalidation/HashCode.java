package org.welvelix.services.cache.invalidation;

import java.io.Serializable;

/** What is sent to the other nodes in place of a value: its hash code. */
public class HashCode<V> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final int hashCode;

  public HashCode(V value) {
    this.hashCode = value == null ? 0 : value.hashCode();
  }

  @Override
  public int hashCode() {
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HashCode<?> other && hashCode == other.hashCode;
  }
}
