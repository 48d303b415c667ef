/*
 * Wraps two callback-based loaders as suspend functions that return an APIResult. The equipment
 * search starts a performance trace and runs a POST operation built from a token-based
 * authenticator, the shared network engine and the request. It then stops the trace and resumes
 * with the callback's success data or failure. The config load takes the multi-language model from
 * the config manager, picks the content for the current language and parses it with Gson, turning
 * load and parse errors into a generic technical error.
 */
package com.sydenex.android.cep.thirsty.provider

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.thirsty.model.SearchThirstyEquipment
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

class ThirstyDataSource : ThirstyDataSourceable {

    suspend fun getThirstyEquipmentResult(request: SearchThirstyEquipment?): APIResult<ThirstyOutletEquipmentResult, FCException> {
        // suspendCoroutine suspends until the callback resumes it, and resuming the same
        // continuation twice throws IllegalStateException, so the operation's callback must fire
        // only once.
        return suspendCoroutine { continuation ->
            if (request != null) {
                val trace = APIMonitoring.getInstance()
                    .startTrace("myck16-thirsty-fetch-equipment")
                PostThirstyEquipmentOperation(
                    RestAPIAuthenticator(TokenManager.getInstance()),
                    NetworkEngine.getInstance(),
                    request
                ) { result ->
                    when (result) {
                        is Success -> {
                            // Stopping the trace before resuming ends the measured span when the
                            // result arrives.
                            trace.stop()
                            continuation.resume(Success(result.data))
                        }

                        is Failure -> {
                            trace.stop()
                            continuation.resume(Failure(result.failure))
                        }
                    }
                }.call()
            } else {
                // A null request never reaches the network: the caller gets a generic technical
                // failure at once.
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }
        }
    }
    /**
     * The method loadBasicmyCokeConfig used to fetch config
     */
    suspend fun loadBasicmyCokeConfig(): APIResult<BasicmyCokeConfig, FCException> {
        // This uses a cancellable coroutine, so each resume below first checks isActive and is
        // skipped if the caller was cancelled in the meantime.
        return suspendCancellableCoroutine { continuation ->
            GetConfigManager.getBasicMyCokeConfig(object : Listener<MultiLanguageModel>() {
                override fun onSuccess(result: MultiLanguageModel?) {

                    val languageCode = LocationManager.languageCode
                    val content = result?.let {
                        LocationManager.getContentForLanguage(it, languageCode)
                    }

                    //convert to current object

                    try {
                        val config = Gson().fromJson(
                            content, BasicmyCokeConfig::class.java
                        )
                        // The empty trailing lambda is the onCancellation handler, so nothing
                        // extra is done if the value arrives after cancellation.
                        if (continuation.isActive) continuation.resume(Success(config)) { _, _, _ -> }
                    } catch (exception: JsonSyntaxException) {
                        // Only JsonSyntaxException is caught here, and it becomes a generic
                        // technical failure without the parse error attached.
                        if (continuation.isActive) continuation.resume(Failure(TechnicalException(
                            TechnicalErrorType.GENERIC))) { _, _, _ -> }
                    }
                }

                override fun onError(exception: FCException) {
                    // The FCException from the config manager is dropped and replaced with a
                    // generic technical error, so callers cannot tell load failures from parse
                    // failures.
                    if (continuation.isActive) continuation.resume(Failure(TechnicalException(
                        TechnicalErrorType.GENERIC))) { _, _, _ -> }
                }
            })
        }
    }
}
