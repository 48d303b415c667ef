package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's InputType, used by the input types in com/amazonaws/myCoke;
 * a real InputType of aws-android-sdk-appsync-api.
 */
public interface e_2 extends InputType {
  @Override
  c_2 marshaller();
}
