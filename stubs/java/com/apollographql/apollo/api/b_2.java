package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's Input (an optional input value), used by the input types in
 * com/amazonaws/myCoke. a = value, b = defined; a() = absent(), b(value) = fromNullable(value).
 */
public final class b_2<V> {
  public final V a;
  public final boolean b;

  private b_2(V value, boolean defined) {
    this.a = value;
    this.b = defined;
  }

  public static <V> b_2<V> a() {
    return new b_2<>(null, false);
  }

  public static <V> b_2<V> b(V value) {
    return new b_2<>(value, true);
  }
}
