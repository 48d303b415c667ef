package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Stand-in for the AppSync runtime's AppSyncResponseFetchers (not served; see AWSAppSyncClient).
 */
public final class AppSyncResponseFetchers {
  /** Reads the answer from the network only, never from a cache. */
  public static final ResponseFetcher NETWORK_ONLY = new ResponseFetcher() {
  };

  private AppSyncResponseFetchers() {
  }
}
