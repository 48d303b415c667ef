/*
 * Turns the callback-based GetConfigManager.getBasicMyCokeConfig request into suspend functions
 * that return APIResult. Both public methods fetch the same MultiLanguageModel and differ only in
 * how they pick content from it. The region path hands it to
 * LocationManager.parseLocalizedModelByRegion and stamps the matched region onto the config. The
 * language path takes the entry for LocationManager.languageCode and parses it with Gson. Every
 * listener resumes only while the continuation is active, so only the first outcome counts and
 * callbacks arriving after cancellation are dropped.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.model

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Firebase implementation of BasicmyCokeConfigDataSource
 *
 * This implementation fetches MyCoke configuration data through GetConfigManager
 */
open class FirebaseBasicmyCokeConfigDataSource : BasicmyCokeConfigDataSource {

    /**
     * Loads basic MyCoke configuration for the current region
     *
     * @return APIResult containing BasicmyCokeConfig or FCException
     */
    override suspend fun loadBasicConfigDataForRegion(): APIResult<BasicmyCokeConfig, FCException> {
        // Thin delegation; because the class is open and this override is not final, a subclass
        // can replace the public entry point while the private fetch stays fixed.
        return fetchBasicConfigDataForRegion()
    }

    /**
     * Loads basic MyCoke configuration for the current language
     *
     * @return APIResult containing BasicmyCokeConfig or FCException
     */
    override suspend fun loadBasicmyCokeConfig(): APIResult<BasicmyCokeConfig, FCException> {
        return fetchBasicmyCokeConfig()
    }

    /**
     * Fetches the basic myCoke configuration, parses it by region and adds the region to it.
     * A null loaded model, or one with no content for the region, is reported as a GENERIC
     * technical failure.
     *
     * @return APIResult containing BasicmyCokeConfig or FCException
     */
    private suspend fun fetchBasicConfigDataForRegion(): APIResult<BasicmyCokeConfig, FCException> =
        suspendCancellableCoroutine { continuation ->

                GetConfigManager.getBasicMyCokeConfig(object : Listener<MultiLanguageModel>() {
                    // The incoming exception is discarded; callers only ever see a GENERIC
                    // technical failure for a provider error.
                    override fun onError(exception: FCException) {
                        // Resuming a continuation that has already completed throws
                        // IllegalStateException, and one that was cancelled ignores the value, so
                        // this check keeps a late or repeated callback harmless.
                        if (continuation.isActive) {
                            continuation.resume(
                                Failure(
                                    TechnicalException(
                                        TechnicalErrorType.GENERIC
                                    )
                                )
                            )
                        }
                    }

                    override fun onSuccess(result: MultiLanguageModel?) {
                        // A null model has nothing to parse by region and is reported as a GENERIC
                        // failure straight away.
                        if (result == null) {
                            if (continuation.isActive) {
                                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
                            }
                            // Returning here keeps the parse path below from running on a null
                            // model.
                            return
                        }
                        result.let {
                            // The try covers both the parse call and the fallback failure, so a
                            // JsonSyntaxException thrown inside the parse callback is also mapped
                            // to PARSE.
                            try {
                                // Parse the localized model with region
                                LocationManager.parseLocalizedModelByRegion(
                                    multiLanguageModel = it,
                                    modelClass = BasicmyCokeConfig::class.java
                                ) { parsedModel, regionName ->
                                    // Add region to the parsed model
                                    val basicmyCokeConfig = parsedModel.copy(itemRegion = regionName)
                                    // The data-class copy keeps every parsed field and only
                                    // replaces itemRegion, e.g. a regionName of "EU" yields the
                                    // same config with itemRegion "EU".
                                    LogUtil.i("Successfully retrieved Freestyle Help information: $basicmyCokeConfig")
                                    if (continuation.isActive) {
                                        continuation.resume(Success(basicmyCokeConfig))
                                    }
                                }
                                // No placeholder or language entry matched, so the parse callback
                                // never ran.
                                if (continuation.isActive) {
                                    // If the parse callback already resumed with Success, the
                                    // continuation is completed and no longer active, so the
                                    // isActive check above stops this failure from replacing it.
                                    continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
                                }
                            } catch (e: JsonSyntaxException) {
                                LogUtil.e("Error parsing content of dispenser troubleshooting information from firebase")
                                if (continuation.isActive) {
                                    // Only the region path reports a JSON syntax problem as PARSE
                                    // rather than GENERIC.
                                    continuation.resume(
                                        Failure(
                                            TechnicalException(
                                                TechnicalErrorType.PARSE
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                })
        }

    /**
     * Fetches basic myCoke configuration settings for the current language and parses them to a BasicmyCokeConfig
     *
     * @return APIResult containing BasicmyCokeConfig or FCException
     */
    private suspend fun fetchBasicmyCokeConfig(): APIResult<BasicmyCokeConfig, FCException> =
        suspendCancellableCoroutine { continuation ->
            GetConfigManager.getBasicMyCokeConfig(object : Listener<MultiLanguageModel>() {
                override fun onError(exception: FCException) {
                    if (continuation.isActive) {
                        // The empty three-argument handler is the cancellation callback for
                        // resume; it runs if the coroutine is cancelled before the value is
                        // delivered and releases nothing, since a Failure holds no resources.
                        continuation.resume(
                            Failure(
                                TechnicalException(
                                    TechnicalErrorType.GENERIC
                                )
                            )
                        ) { _, _, _ -> }
                    }
                }

                override fun onSuccess(result: MultiLanguageModel?) {
                    // The language code is read when the config arrives, not when the load was
                    // requested, so a language change in between affects which entry is used.
                    val languageCode = LocationManager.languageCode
                    // The content is only looked up when a model was returned; a null model leaves
                    // basicContent null.
                    val basicContent = result?.let {
                        LocationManager.getContentForLanguage(
                            it,
                            languageCode
                        )
                    }

                    // Only JsonSyntaxException is caught, so any other exception from parsing
                    // propagates out of onSuccess to whatever invoked the listener.
                    try {
                        val basicmyCokeConfig =
                            Gson().fromJson(basicContent, BasicmyCokeConfig::class.java)

                        if (continuation.isActive) {
                            // The same no-op cancellation handler is used as in onError; a
                            // cancelled caller simply never receives this Success.
                            continuation.resume(Success(basicmyCokeConfig)) { _, _, _ -> }
                        }
                    } catch (e: JsonSyntaxException) {

                        // Unlike the region path, a syntax error in the language content is
                        // reported as GENERIC, not PARSE.
                        if (continuation.isActive) {
                            continuation.resume(
                                Failure(
                                    TechnicalException(
                                        TechnicalErrorType.GENERIC
                                    )
                                )
                            ) { _, _, _ -> }
                        }
                    }
                }
            })
        }
}
