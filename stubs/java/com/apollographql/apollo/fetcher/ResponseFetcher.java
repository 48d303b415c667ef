package com.apollographql.apollo.fetcher;

/**
 * Stand-in for the AppSync runtime's ResponseFetcher (not served; see AWSAppSyncClient): where a
 * query's answer comes from. The stand-in client keeps no cache, so every fetcher reads the network.
 */
public interface ResponseFetcher {
}
