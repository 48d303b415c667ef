/*
 * Reads the remote feature settings and reduces them to the FeatureFlags the app uses. perform()
 * asks GetConfigManager for Features and answers the caller's listener once the result arrives.
 * There is no parsing step in this operation, so errors reach the caller only from the fetch
 * itself.
 */
package com.sydenex.android.cep.myCoke.provider.featureFlag

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.FeatureFlags
import com.sydenex.android.cep.myCoke.model.Features
import com.sydenex.android.loggingsdk.util.LogUtil

class GetFeatureFlagsOperation internal constructor(
    listener: Listener<FeatureFlags>
) : BaseOperation<FeatureFlags>(listener) {

    override fun perform() {
        GetConfigManager.getFeatures(object : Listener<Features>() {
            // A failure is logged and passed on to the listener's onError.
            override fun onError(exception: FCException) {
                LogUtil.e("Could not retrieve feature flag from remote config")
                // The message and the exception are logged as two separate entries before the same
                // exception object is passed on.
                LogUtil.e(exception)
                listener.onError(exception)
            }

            override fun onSuccess(result: Features) {
                LogUtil.i("Successfully retrieved feature flag from remove config")
                // FeatureFlags.showFaq is built from faqEnabled alone.
                listener.onSuccess(FeatureFlags(showFaq = result.faqEnabled))
            }
        })
    }
}
