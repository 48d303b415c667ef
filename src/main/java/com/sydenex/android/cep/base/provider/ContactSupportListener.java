/*
 * Forwards a contact support settings lookup to the listener in the public field after logging:
 * failures log a message and the exception and pass the same FCException on, and successes hand
 * the ContactSupport object through unchanged. The field must be set before either callback runs.
 */
package com.sydenex.android.cep.base.provider;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.cep.freestyle.model.ContactSupport;
import com.sydenex.android.loggingsdk.util.LogUtil;

class ContactSupportListener extends Listener<ContactSupport> {
    public Listener listener;

    @Override
    public void onError(@NonNull FCException exception) {
        LogUtil.e("Error getting contact support settings from Firebase Remote Config");
        LogUtil.e(exception);
        listener.onError(exception);
    }

    @Override
    public void onSuccess(ContactSupport settings) {
        LogUtil.i("Contact support returned");
        listener.onSuccess(settings);
    }
}
