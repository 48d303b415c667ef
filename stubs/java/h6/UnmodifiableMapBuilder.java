package h6;

/**
 * Stand-in: Apollo's internal UnmodifiableMapBuilder under the package name that
 * com/amazonaws/myCoke imports; b = put, a = build (see f_2).
 */
public class UnmodifiableMapBuilder<K, V> extends f_2<K, V> {
  public UnmodifiableMapBuilder(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public UnmodifiableMapBuilder<K, V> b(K key, V value) {
    super.b(key, value);
    return this;
  }
}
