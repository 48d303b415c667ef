/*
 * Stand-in for Firebase App Check's token result (SDK not served; see FirebaseAppCheck.java).
 */
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {

    public abstract String getToken();

    static AppCheckTokenResult of(final AppCheckToken token) {
        return new AppCheckTokenResult() {
            @Override
            public String getToken() {
                return token.getToken();
            }
        };
    }
}
