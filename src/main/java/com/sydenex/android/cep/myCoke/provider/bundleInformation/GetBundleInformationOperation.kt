/*
 * Loads bundle information from remote configuration and hands it to the operation's listener.
 * perform asks GetConfigManager for a MultiLanguageModel. On success, the content for the current
 * LocationManager language code is parsed by Gson into a BundleInformation. On failure, the error
 * is passed on unchanged.
 */
package com.sydenex.android.cep.myCoke.provider.bundleInformation

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.BundleInformation
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GetBundleInformationOperation protected constructor() : BaseOperation<BundleInformation>(null) {

    override fun perform() {
        GetConfigManager.getBundleInformation(
            object : Listener<MultiLanguageModel>() {
                override fun onError(exception: FCException) {
                    LogUtil.i("Error retrieving Bundle information from firebase")
                    listener.onError(exception)
                }

                override fun onSuccess(result: MultiLanguageModel) {
                    LogUtil.i("Successfully retrieved Bundle information: $result")
                    val languageCode = LocationManager.languageCode
                    // The language code is read when the result arrives, not when the request
                    // starts, so it decides which translation gets parsed.
                    val bundleInformationString = LocationManager.getContentForLanguage(result, languageCode)
                    try {
                        val bundleInformation = Gson().fromJson(
                            bundleInformationString,
                            BundleInformation::class.java
                        )
                        listener.onSuccess(bundleInformation)
                    } catch (e: JsonSyntaxException) {
                        LogUtil.e("Error parsing content of Bundle information from firebase")
                        listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                    }
                }

            }
        )
    }
}
