package com.apollographql.apollo.api;

/**
 * Stand-in: minified name of Apollo's Query, used by com/amazonaws/myCoke; a real Query of
 * aws-android-sdk-appsync-api.
 */
public interface i_2<D extends g_2.a_2, T, V extends g_2.b_2> extends g_2<D, T, V>, Query<D, T, V> {
}
