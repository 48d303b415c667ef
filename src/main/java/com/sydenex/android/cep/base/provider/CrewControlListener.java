/*
 * Relays a crew control value lookup to the listener in the public field after logging; the key
 * field only labels those log lines. Failures forward the same FCException and successes forward
 * the String unchanged, so listener must be set before either callback runs.
 */
package com.sydenex.android.cep.base.provider;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.loggingsdk.util.LogUtil;

class CrewControlListener extends Listener<String> {
    public String key;
    public Listener listener;

    @Override
    public void onError(@NonNull FCException exception) {
        LogUtil.e("Error retrieving Crew control value from Remote Config with key: " + key);
        LogUtil.e(exception);
        listener.onError(exception);
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("Get Crew control value Firebase Remote Config with Key: " + key);
        listener.onSuccess(response);
    }

}
