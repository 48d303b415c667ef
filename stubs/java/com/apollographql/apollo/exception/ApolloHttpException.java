package com.apollographql.apollo.exception;

/**
 * Stand-in for the AppSync runtime's ApolloHttpException (not served; see AWSAppSyncClient): the
 * endpoint answered with an HTTP status other than 2xx.
 */
public final class ApolloHttpException extends ApolloException {
  private final int code;

  public ApolloHttpException(okhttp3.Response rawResponse) {
    super("HTTP " + rawResponse.code() + " " + rawResponse.message());
    this.code = rawResponse.code();
  }

  public int code() {
    return code;
  }
}
