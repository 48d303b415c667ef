package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

/**
 * Stand-in for the AppSync runtime's GraphQLCall (the AppSync runtime is not served; see
 * AWSAppSyncClient): one GraphQL operation that is sent once; its outcome reaches the callback.
 */
public interface GraphQLCall<T> {
  void enqueue(Callback<T> callback);

  void cancel();

  abstract class Callback<T> {
    public abstract void onResponse(Response<T> response);

    public abstract void onFailure(ApolloException e);
  }
}
