/*
 * Loads the notification options through GetConfigManager. It picks the content for
 * LocationManager.languageCode out of the returned multi-language model and deserializes it with
 * Gson into a NotificationOption. Each outcome ends in one listener call: success with the parsed
 * object, a PARSE TechnicalException when Gson yields null or throws JsonSyntaxException, or the
 * original FCException when the fetch fails.
 */
package com.sydenex.android.cep.myCoke.provider.notification

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.NotificationOption
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GetNotificationOptionsOperation(listener: Listener<NotificationOption>) :
    BaseOperation<NotificationOption>(listener) {

    override fun perform() {
        LogUtil.i("Retrieving notification options from remote config")

        GetConfigManager.getNotificationOptions(object : Listener<MultiLanguageModel>() {
            override fun onSuccess(result: MultiLanguageModel) {
                LogUtil.i("Successfully retrieved notification options items $result")
                // This operation selects content by languageCode, while the subscriptions
                // operation uses languageTag. Changing either affects which language entry is
                // read.
                val content = LocationManager.getContentForLanguage(result, LocationManager.languageCode)

                try {
                    // A fresh Gson with default settings is built on each success callback.
                    // fromJson can return null instead of throwing, which is why both branches
                    // below exist.
                    val notificationOption = Gson().fromJson(content, NotificationOption::class.java)
                    if (notificationOption != null) {
                        listener.onSuccess(notificationOption)
                    } else {
                        LogUtil.e("Error parsing content of notification option from firebase.")
                        listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                    }
                } catch (e: JsonSyntaxException) {
                    // Unlike the subscriptions operation, the exception itself is not logged here,
                    // only the message.
                    LogUtil.e("Error parsing content of notification option from firebase")
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }
            }

            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving notification option items")
                LogUtil.e(exception);
                // The fetch error is logged in full before it is forwarded unchanged.
                listener.onError(exception)
            }

        })

    }
}
