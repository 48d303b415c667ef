package com.apollographql.apollo.api;

/**
 * Stand-in: the minified name under which the GraphQL classes in com/amazonaws/myCoke use Apollo's
 * Operation. No served artifact has this name; it extends the real Operation of
 * aws-android-sdk-appsync-api, so those classes run through any client of the real API.
 * Members as used: a = EMPTY_VARIABLES, a_2 = Data, b_2 = Variables.
 */
public interface g_2<D extends g_2.a_2, T, V extends g_2.b_2> extends Operation<D, T, V> {
  b_2 a = new b_2();

  @Override
  m_2<D> responseFieldMapper();

  @Override
  h_2 name();

  interface a_2 extends Operation.Data {
    @Override
    n_2 marshaller();
  }

  class b_2 extends Operation.Variables {
    protected b_2() {
    }
  }
}
