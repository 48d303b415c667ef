/*
 * Loads the dispenser help content from remote config and hands a region-tagged
 * DispenserTroubleshootingContent to the listener given to BaseOperation. perform() asks
 * GetConfigManager for a MultiLanguageModel, and its result arrives through an anonymous Listener.
 * On success, LocationManager turns that model into content for a region, and the region is stored
 * on a copy of the content. A fetch error is passed on unchanged, while a JSON syntax error
 * becomes a PARSE TechnicalException.
 */
package com.sydenex.android.cep.myCoke.provider.dispenser

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.BaseOperation
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.DispenserTroubleshootingContent
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.JsonSyntaxException

class DispenserTroubleshootingOperation internal constructor(
    listener: Listener<DispenserTroubleshootingContent>
) : BaseOperation<DispenserTroubleshootingContent>(listener) {

    override fun perform() {
        GetConfigManager.getDispenseHelp(object : Listener<MultiLanguageModel>() {
            override fun onError(exception: FCException) {
                LogUtil.i("Error retrieving dispenser troubleshooting information from firebase")
                listener.onError(exception)
            }

            override fun onSuccess(result: MultiLanguageModel) {
                LogUtil.i("Successfully retrieved Freestyle Help information: $result")
                try {
                    // The callback gets the parsed content and its region, and the region is
                    // written into itemRegion on a copy, so the content object that was parsed is
                    // left as it is.
                    LocationManager.parseLocalizedModelByRegion<DispenserTroubleshootingContent>(
                        result,
                        DispenserTroubleshootingContent::class.java
                    ) { content, region ->
                        val copy = content.copy(itemRegion = region)
                        LogUtil.i("Successfully retrieved Freestyle Help information: $copy")
                        listener.onSuccess(copy)
                    }
                } catch (e: JsonSyntaxException) {
                    LogUtil.e("Error parsing content of dispenser troubleshooting information from firebase")
                    // Only JsonSyntaxException thrown while this call runs is turned into a PARSE
                    // error; other exceptions are not caught here.
                    listener.onError(TechnicalException(TechnicalErrorType.PARSE))
                }
            }
        })
    }
}
