package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's ResponseFieldMapper, used by com/amazonaws/myCoke. It is a
 * real ResponseFieldMapper: a real reader is handed on through o_2.of.
 */
public interface m_2<T> extends ResponseFieldMapper<T> {
  T map(o_2 reader);

  @Override
  default T map(ResponseReader reader) {
    return map(o_2.of(reader));
  }
}
