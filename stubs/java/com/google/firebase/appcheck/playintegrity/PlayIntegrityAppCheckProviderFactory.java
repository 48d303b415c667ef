/*
 * Stand-in for Firebase App Check's Play Integrity provider factory (SDK not served; see
 * ../FirebaseAppCheck.java). No Play Integrity service is reachable, so its provider mints a local token.
 */
package com.google.firebase.appcheck.playintegrity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

import java.util.UUID;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {

    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(FirebaseApp firebaseApp) {
        return () -> Tasks.forResult(localToken("playintegrity"));
    }

    /**
     * A local token: the issuer's name and a random id, valid for one hour.
     */
    public static AppCheckToken localToken(String issuer) {
        final String value = issuer + "." + UUID.randomUUID();
        final long expires = System.currentTimeMillis() + 60 * 60 * 1000L;
        return new AppCheckToken() {
            @Override
            public String getToken() {
                return value;
            }

            @Override
            public long getExpireTimeMillis() {
                return expires;
            }
        };
    }
}
