/*
 * Relays an equipment locations lookup to the listener in the public field after logging: failures
 * log a message plus the exception and forward the same FCException, and successes hand the
 * MultiLanguageModel through with no language selection. The listener field must be assigned
 * before either callback runs.
 */
package com.sydenex.android.cep.base.provider;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel;
import com.sydenex.android.loggingsdk.util.LogUtil;

class EquipmentLocationsListener extends Listener<MultiLanguageModel> {
    public Listener listener;

    @Override
    public void onError(@NonNull FCException exception) {
        LogUtil.e("Error retrieving Equipment Locations from Remote Config");
        LogUtil.e(exception);
        listener.onError(exception);
    }

    @Override
    public void onSuccess(MultiLanguageModel response) {
        LogUtil.i("Get Equipment Locations successfully retrieved from Firebase Remote Config");
        listener.onSuccess(response);
    }


}
