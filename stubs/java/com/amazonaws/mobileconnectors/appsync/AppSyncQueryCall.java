package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Stand-in for the AppSync runtime's AppSyncQueryCall (not served; see AWSAppSyncClient): a query
 * call whose answer source can be chosen.
 */
public interface AppSyncQueryCall<T> extends GraphQLCall<T> {
  AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher);
}
