package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

/**
 * Stand-in for the AppSync runtime's AppSyncSubscriptionCall (not served; see AWSAppSyncClient): a
 * subscription that delivers each event to the callback until it is cancelled.
 */
public interface AppSyncSubscriptionCall<T> {
  void execute(Callback<T> callback);

  void cancel();

  interface Callback<T> {
    void onResponse(Response<T> response);

    void onFailure(ApolloException e);

    void onCompleted();
  }
}
