/*
 * Converts a Listener-based multi-language load into an APIResult for a suspended caller. The
 * caller must assign continuation before the load reports back. onSuccess takes the content for
 * LocationManager's current language code, parses it with Gson into SupportContactNumberModel and
 * resumes with Success. onError and JSON syntax errors resume with a generic technical failure.
 * Each resume is guarded by isActive, so a cancelled or already resumed continuation is left
 * alone.
 */
package com.sydenex.android.cep.thirsty.provider.support

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.SupportContactNumberModel
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoadSupportContactNumberListener : Listener<MultiLanguageModel>() {
    /**
     * lateinit: touching it in a callback before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continuation: CancellableContinuation<APIResult<SupportContactNumberModel, FCException>>

    override fun onError(exception: FCException) {
        if (continuation.isActive) {
            // The incoming exception is dropped; the caller always sees GENERIC.
            continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
        }
    }

    override fun onSuccess(result: MultiLanguageModel?) {
        // Translate content based on the Location Manager's LanguageCode
        val languageCode = LocationManager.languageCode
        // A null result leaves the JSON string null.
        val localizedSupportContactJson = result?.let {
            LocationManager.getContentForLanguage(
                it,
                languageCode,
            )
        }

        try {
            val supportNumber = Gson().fromJson<SupportContactNumberModel>(
                localizedSupportContactJson,
                SupportContactNumberModel::class.java
            )
            if (continuation.isActive) {
                continuation.resume(Success(supportNumber))
            }
        } catch (jsonException: JsonSyntaxException) {
            if (continuation.isActive) {
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }
        }
    }
}
