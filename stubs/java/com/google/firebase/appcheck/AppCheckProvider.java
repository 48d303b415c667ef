/*
 * Stand-in for Firebase App Check's provider (SDK not served; see FirebaseAppCheck.java).
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
