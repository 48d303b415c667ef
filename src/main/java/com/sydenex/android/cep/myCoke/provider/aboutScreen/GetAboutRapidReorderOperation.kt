/*
 * Loads the About Rapid Reorder content in the same way as the about screen. A multi-language
 * config entry is fetched, LocationManager parses it into AboutRapidReOrderContent, and the
 * listener receives either the result or an error. Fetch errors are forwarded as they are, while
 * JSON syntax failures during parsing are reported as a PARSE TechnicalException.
 */
package com.sydenex.android.cep.myCoke.provider.aboutScreen

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.AboutRapidReOrderContent
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.JsonSyntaxException

class GetAboutRapidReorderOperation(listener: Listener<AboutRapidReOrderContent>) :
        BaseOperation<AboutRapidReOrderContent>(listener) {

    override fun perform() {
        LogUtil.i("Retrieving About Rapid Reorder screen items")
        // This uses the same getAboutScreen fetch as the about screen, with a different config
        // key, so both screens share one loading path.
        GetConfigManager.getAboutScreen("about_rapid_reorder_ml", object : Listener<MultiLanguageModel>(){
            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving About Rapid Reorder screen items")
                listener.onError(exception)
            }

            override fun onSuccess(result: MultiLanguageModel) {
                LogUtil.i("Successfully retrieved about Rapid Reorder screen items $result")
                try {
                    // The same parse call is used here, but its second callback value goes into
                    // itemPlaceHolder instead of itemRegion. The delivered object is a copy with
                    // that field replaced.
                    LocationManager.parseLocalizedModelByRegion(result,
                            AboutRapidReOrderContent::class.java){ rapidReorderContent, itemPlaceHolder ->
                        listener.onSuccess(rapidReorderContent.copy(itemPlaceHolder = itemPlaceHolder))
                    }
                } catch (exception: JsonSyntaxException) {
                    // The raw parse error is logged and then replaced by a generic PARSE error, so
                    // the listener never sees the JsonSyntaxException itself.
                    LogUtil.e("Error parsing content of About Rapid Reorder screen from firebase")
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }
            }

        })
    }
}
