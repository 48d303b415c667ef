package com.amazonaws.mobileconnectors.appsync.sigv4;

/**
 * Stand-in for the AppSync runtime's OidcAuthProvider (not served; see AWSAppSyncClient): supplies
 * the token sent in the Authorization header of each request.
 */
public interface OidcAuthProvider {
  String getLatestAuthToken();
}
