package h6;

import java.util.Map;

/**
 * Stand-in: minified name of Apollo's internal UnmodifiableMapBuilder, used by com/amazonaws/myCoke;
 * b = put, a = build, handed on to the real
 * com.apollographql.apollo.api.internal.UnmodifiableMapBuilder.
 */
public class f_2<K, V> {
  private final com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<K, V> builder;

  public f_2(int initialCapacity) {
    builder = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(initialCapacity);
  }

  public f_2<K, V> b(K key, V value) {
    builder.put(key, value);
    return this;
  }

  public Map<K, V> a() {
    return builder.build();
  }
}
