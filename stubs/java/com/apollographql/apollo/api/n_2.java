package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's ResponseFieldMarshaller, used by com/amazonaws/myCoke. It is
 * a real ResponseFieldMarshaller: a real writer is handed on through p_2.of.
 */
public interface n_2 extends ResponseFieldMarshaller {
  void marshal(p_2 writer);

  @Override
  default void marshal(ResponseWriter writer) {
    marshal(p_2.of(writer));
  }
}
