package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's OperationName, used by com/amazonaws/myCoke; it is the real
 * OperationName of aws-android-sdk-appsync-api under another name.
 */
public interface h_2 extends OperationName {
}
