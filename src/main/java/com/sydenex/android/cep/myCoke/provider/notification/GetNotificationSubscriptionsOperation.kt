/*
 * Loads the user's notification subscriptions through GetConfigManager. It selects the entry for
 * LocationManager.languageTag from the returned multi-language model and parses it with Gson into
 * a ReadNotificationSubscription. The listener receives the parsed object on success. Parsing that
 * yields null or throws JsonSyntaxException turns into a PARSE TechnicalException. A failed fetch
 * is forwarded as its original FCException after being logged.
 */
package com.sydenex.android.cep.myCoke.provider.notification

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.ReadNotificationSubscription
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GetNotificationSubscriptionsOperation(listener: Listener<ReadNotificationSubscription>) :
    BaseOperation<ReadNotificationSubscription>(listener) {

    override fun perform() {
        LogUtil.i("Retrieving notification subscription from remote config")

        GetConfigManager.getNotificationSubscriptions(object : Listener<MultiLanguageModel>() {
            override fun onSuccess(result: MultiLanguageModel) {
                LogUtil.i("Successfully retrieved notification subscription items $result")
                // This uses languageTag, not the languageCode used by the options operation, so
                // the two configs can be keyed differently per language.
                val content = LocationManager.getContentForLanguage(result, LocationManager.languageTag)

                try {
                    // Gson may return null rather than throw, so the result is checked before it
                    // is passed on.
                    val notificationSubscription = Gson().fromJson(content, ReadNotificationSubscription::class.java)
                    if (notificationSubscription != null) {
                        listener.onSuccess(notificationSubscription)
                    } else {
                        LogUtil.e("Error parsing content of notification subscription from firebase.")
                        listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                    }
                } catch (e: JsonSyntaxException) {
                    LogUtil.e("Error parsing content of notification subscription from firebase ")
                    // The parse exception is logged in full here. The listener still only gets the
                    // generic PARSE error.
                    LogUtil.e(e);
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }
            }

            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving notification subscription items")
                // The original fetch error is logged and then forwarded without wrapping.
                LogUtil.e(exception);
                listener.onError(exception)
            }

        })

    }
}
