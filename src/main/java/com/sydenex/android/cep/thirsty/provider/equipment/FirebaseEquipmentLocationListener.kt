/*
 * Turns a multilingual content callback into an equipment location result for a suspended
 * coroutine. The caller assigns the continuation, and the listener framework then calls onSuccess
 * or onError. Either path resumes the continuation at most once, and any failure becomes a generic
 * technical error.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentLocation
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FirebaseEquipmentLocationListener: Listener<MultiLanguageModel>() {

    /**
     * This must be set before either callback runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continuation: CancellableContinuation<APIResult<EquipmentLocation, FCException>>

    override fun onError(exception: FCException) {
        // Resume with failure
        if (continuation.isActive) {
            continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
        }
    }

    override fun onSuccess(result: MultiLanguageModel?) {
        // Picks the content block for the current app language. A null result leaves contentJSON
        // null.
        val requiredLanguageCode: String = LocationManager.languageCode
        val contentJSON: JsonObject? = result?.let {
            LocationManager.getContentForLanguage(
                it,
                requiredLanguageCode
            )
        }
        // Only JsonSyntaxException is caught here, so any other exception from parsing propagates
        // to whoever called onSuccess.
        try {
            val equipmentLocation = Gson().fromJson(contentJSON, EquipmentLocation::class.java)
            // Resume with success
            if (continuation.isActive) {
                continuation.resume(Success(equipmentLocation))
            }
        } catch (e: JsonSyntaxException) {
            // Resume with failure
            if (continuation.isActive) {
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }
        }
    }
}
