/*
 * Fetches the FAQ links from remote config for the device's current language and parses them into
 * FaqLinks for the caller's listener. GetConfigManager returns a MultiLanguageModel, and
 * LocationManager picks the JSON string for LocationManager.languageTag. Gson then maps that
 * string onto FaqLinks. A fetch error is passed on unchanged, while malformed JSON is reported as
 * a PARSE TechnicalException.
 */
package com.sydenex.android.cep.myCoke.provider.faqLink

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.FaqLinks
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GetFaqLinkOperation internal constructor(
    listener: Listener<FaqLinks>
) : BaseOperation<FaqLinks>(listener) {

    override fun perform() {
        GetConfigManager.getFaqLink(object : Listener<MultiLanguageModel>() {
            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving FAQ link")
                listener.onError(exception)
            }

            override fun onSuccess(result: MultiLanguageModel) {
                LogUtil.i("Successfully retrieved FAQ link: $result")
                // Only the language tag picks the content here, and no region is attached to the
                // result.
                val json = LocationManager.getContentForLanguage(result, LocationManager.languageTag);
                try {
                    // The Gson instance is built anew on each success, and only
                    // JsonSyntaxException from this parse is caught below.
                    val links = Gson().fromJson(json, FaqLinks::class.java)
                    listener.onSuccess(links)
                } catch (e: JsonSyntaxException) {
                    LogUtil.e("Error parsing content of FAQ Link from firebase")
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }

            }
        })
    }
}
