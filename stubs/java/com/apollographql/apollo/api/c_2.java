package com.apollographql.apollo.api;

import java.io.IOException;

/**
 * Stand-in: minified name of Apollo's InputFieldMarshaller, used by com/amazonaws/myCoke. It is a
 * real InputFieldMarshaller: a real writer is handed on through d_2.of.
 */
public interface c_2 extends InputFieldMarshaller {
  void marshal(d_2 writer) throws IOException;

  @Override
  default void marshal(InputFieldWriter writer) throws IOException {
    marshal(d_2.of(writer));
  }
}
