/*
 * Stand-in for Firebase App Check's token (SDK not served; see FirebaseAppCheck.java).
 */
package com.google.firebase.appcheck;

public abstract class AppCheckToken {

    public abstract String getToken();

    public abstract long getExpireTimeMillis();

}
