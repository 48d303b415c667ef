/*
 * Stand-in for Firebase App Check's debug provider (SDK not served; see ../../FirebaseAppCheck.java).
 * Mints a local token named after the debug secret.
 */
package com.google.firebase.appcheck.debug.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

public class DebugAppCheckProvider implements AppCheckProvider {

    private final String debugSecret;

    public DebugAppCheckProvider(FirebaseApp firebaseApp, String debugSecret) {
        this.debugSecret = debugSecret;
    }

    @Override
    public Task<AppCheckToken> getToken() {
        return Tasks.forResult(PlayIntegrityAppCheckProviderFactory.localToken("debug-" + debugSecret));
    }
}
