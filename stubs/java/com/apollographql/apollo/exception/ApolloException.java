package com.apollographql.apollo.exception;

/**
 * Stand-in for the AppSync runtime's ApolloException (not served; see AWSAppSyncClient): an
 * operation failed before a GraphQL answer could be read.
 */
public class ApolloException extends Exception {
  public ApolloException(String message) {
    super(message);
  }

  public ApolloException(String message, Throwable cause) {
    super(message, cause);
  }
}
