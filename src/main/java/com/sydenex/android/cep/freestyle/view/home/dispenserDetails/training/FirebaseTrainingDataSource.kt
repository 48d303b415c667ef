/*
 * Loads training entries for a dispenser type from the training link exposed by GetConfigManager.
 * It turns that callback into a suspend call that resumes exactly once. The payload is picked for
 * the current language, parsed with Gson into a map keyed by dispenser type, and the list for the
 * requested type is returned. Listener errors and JSON syntax errors both become a generic
 * TechnicalException failure.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.training

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.Training
import com.sydenex.android.cep.myCoke.model.datamodels.TrainingLinks
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

open class FirebaseTrainingDataSource : TrainingDataSource {

    /**
     * suspendCancellableCoroutine suspends until a callback resumes it. Each resume is guarded by
     * isActive, so a cancelled caller is never resumed.
     */
    override suspend fun loadTrainingContent(dispenserType: String) =
        suspendCancellableCoroutine<APIResult<List<Training>, FCException>> { cont ->
            GetConfigManager.getTrainingLink(object : Listener<MultiLanguageModel>() {
                // The incoming exception is discarded; every listener error reaches the caller as
                // a GENERIC technical failure.
                override fun onError(exception: FCException) {
                    if (cont.isActive) {
                        cont.resume(
                            Failure(
                                TechnicalException(
                                    TechnicalErrorType.GENERIC
                                )
                            )
                        )
                    }
                }

                override fun onSuccess(result: MultiLanguageModel?) {
                    val languageCode = LocationManager.languageCode
                    // A null result leaves content null. Gson then returns null, and the elvis
                    // below turns that into a JsonSyntaxException, which becomes a Failure.
                    val content = result?.let { LocationManager.getContentForLanguage(it, languageCode) }
                    try {
                        val trainingObject = Gson().fromJson(content, TrainingLinks::class.java)
                            ?: throw JsonSyntaxException("No training content for language $languageCode")
                        // A TypeToken keeps the generic Map and List types that a plain class
                        // literal would erase, so Gson builds Training objects and not raw maps.
                        val medicineListType = object : TypeToken<Map<String, List<Training>>>() {}.type
                        var map: MutableMap<String, List<Training>> = HashMap()
                        // the last item's config wins
                        trainingObject.items.forEach {
                            map = Gson().fromJson(it.config, medicineListType)
                        }
                        if (cont.isActive) {
                            // An empty items list leaves the map empty, and a missing dispenser
                            // type gives null. In both cases orEmpty yields Success with an empty
                            // list, not a failure.
                            cont.resume(Success(map[dispenserType].orEmpty()))
                        }
                    } catch (jsonException: JsonSyntaxException) {
                        if (cont.isActive) {
                            cont.resume(
                                Failure(
                                    TechnicalException(
                                        TechnicalErrorType.GENERIC
                                    )
                                )
                            )
                        }
                    }
                }
            })
        }
}
