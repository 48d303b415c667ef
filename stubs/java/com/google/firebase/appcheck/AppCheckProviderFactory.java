/*
 * Stand-in for Firebase App Check's provider factory (SDK not served; see FirebaseAppCheck.java).
 */
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
