package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's Mutation, used by com/amazonaws/myCoke; a real Mutation of
 * aws-android-sdk-appsync-api.
 */
public interface f_2<D extends g_2.a_2, T, V extends g_2.b_2> extends g_2<D, T, V>, Mutation<D, T, V> {
}
