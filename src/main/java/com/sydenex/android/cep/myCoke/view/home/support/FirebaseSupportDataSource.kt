/*
 * Turns GetConfigManager's callback-based support-screen lookup into a suspend call by suspending
 * until the listener reports back. On success it picks the content for the current language code
 * from LocationManager and parses it with Gson into a SupportScreen. A config error or malformed
 * JSON becomes a Failure instead.
 */
package com.sydenex.android.cep.myCoke.view.home.support

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.SupportScreen
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseSupportDataSource : SupportDataSource {

    override suspend fun loadSupportContent(): APIResult<SupportScreen, FCException> = suspendCancellableCoroutine {
        GetConfigManager.getSupportScreen(
            object : Listener<MultiLanguageModel>() {
                override fun onError(exception: FCException) {
                    // Resuming only while the continuation is active keeps a callback that arrives
                    // after cancellation from resuming it.
                    if (it.isActive) {
                        it.resume(Failure(exception))
                    }
                }

                override fun onSuccess(data: MultiLanguageModel?) {
                    // With no data, content stays null; Gson returns null for a null string, so
                    // the caller then receives a Success wrapping a null screen.
                    val content = if (data != null) LocationManager.getContentForLanguage(
                            data,
                            LocationManager.languageCode
                    ) else null
                    try {
                        Gson().fromJson<SupportScreen>(content, SupportScreen::class.java)
                                .let { screen ->
                                    if (it.isActive) {
                                        it.resume(Success(screen))
                                    }
                                }
                    } catch (exception: JsonSyntaxException) {
                        LogUtil.e("Error parsing content of support screen from firebase")
                        if (it.isActive) {
                            it.resume(Failure(TechnicalException(TechnicalErrorType.PARSE)))
                        }
                    }
                }
            })
    }

}
