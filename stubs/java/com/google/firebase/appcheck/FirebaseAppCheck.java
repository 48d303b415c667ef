/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck*), which the package registries do not
 * serve. Only the members the app calls. It does the SDK's local part: keeps the installed provider
 * factory, asks its provider for a token and caches it until it expires or a refresh is forced. The providers
 * here (debug, Play Integrity) attest nothing: they mint a local token, as no attestation service is reachable.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppCheck {

    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory factory;
    private AppCheckProvider provider;
    private AppCheckToken cached;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
        this.provider = null;
        this.cached = null;
    }

    public synchronized Task<AppCheckTokenResult> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new IllegalStateException("No AppCheckProviderFactory installed"));
        }
        if (!forceRefresh && cached != null && cached.getExpireTimeMillis() > System.currentTimeMillis()) {
            return Tasks.forResult(AppCheckTokenResult.of(cached));
        }
        if (provider == null) {
            provider = factory.create(null);
        }
        return provider.getToken().onSuccessTask(Runnable::run, token -> {
            synchronized (FirebaseAppCheck.this) {
                cached = token;
            }
            return Tasks.forResult(AppCheckTokenResult.of(token));
        });
    }
}
