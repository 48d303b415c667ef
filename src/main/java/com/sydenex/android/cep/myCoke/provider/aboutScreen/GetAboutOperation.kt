/*
 * Loads the about screen content in two steps. GetConfigManager first fetches a multi-language
 * model, and LocationManager then parses it into AboutMyCokeContent for a region. Fetch errors
 * pass through to the listener unchanged, and JSON parse failures become a PARSE
 * TechnicalException.
 */
package com.sydenex.android.cep.myCoke.provider.aboutScreen

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.AboutMyCokeContent
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.JsonSyntaxException

class GetAboutOperation(listener: Listener<AboutMyCokeContent>) : BaseOperation<AboutMyCokeContent>(listener) {

    override fun perform() {
        LogUtil.i("Retrieving about screen items")
        // The key picks which multi-language config entry is fetched, and results arrive through
        // this anonymous listener, not as a return value.
        GetConfigManager.getAboutScreen("my_coke_about_screen_ml", object : Listener<MultiLanguageModel>() {
            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving about screen items")
                listener.onError(exception)
            }

            override fun onSuccess(result: MultiLanguageModel) {
                LogUtil.i("Successfully retrieved about screen items $result")
                try {
                    // The callback's second value is the region, which is stored in itemRegion on
                    // a copy of the parsed content before the copy is delivered.
                    LocationManager.parseLocalizedModelByRegion(result,
                            AboutMyCokeContent::class.java) { aboutMyCokeContent, region ->
                        listener.onSuccess(aboutMyCokeContent.copy(itemRegion = region))
                    }
                } catch (exception: JsonSyntaxException) {
                    // Only JsonSyntaxException thrown within this call is converted. Other
                    // exception types are not caught here.
                    LogUtil.e("Error parsing content of about screen from firebase")
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }
            }
        })
    }
}
