/*
 * Gives the proposed-order code one entry point for its data. Past orders and products are
 * forwarded unchanged to a ProposedOrderDataSourceable. The basic config is loaded here by
 * wrapping GetConfigManager's listener in a cancellable coroutine and decoding the current
 * language's JSON with Gson.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.data

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.MultiLanguageModel
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductData
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The default data source can be replaced through the constructor, for example with a fake
 * implementing the interface.
 */
class ProposedOrderRepository(
        val dataSource: ProposedOrderDataSourceable = ProposedOrderDataSource()) {


    suspend fun getAmlProductResult(request: FetchProductData?, cacheControl: String): APIResult< List<Product>, FCException> {
        return dataSource.getAmlProductResult(request, cacheControl)
    }

    suspend fun getPastOrder(request: FetchPastOrder, bpNumber:String): APIResult< PastOrders, FCException> {
        return dataSource.getPastOrder(request, bpNumber)
    }


    /**
     * Resumes with Success holding the decoded config, or with Failure holding a generic
     * TechnicalException when the listener reports an error or the JSON is malformed.
     */
    suspend fun loadBasicmyCokeConfig(): APIResult< BasicmyCokeConfig, FCException> {
        return suspendCancellableCoroutine { continuation ->

            GetConfigManager.getBasicMyCokeConfig(object : Listener<MultiLanguageModel>() {
                override fun onSuccess(result: MultiLanguageModel?) {
                    var localeJsonObject: JsonObject? = null
                    // The language is read when the callback runs, so the decoded section matches
                    // the language active at that moment.
                    val localeKey = LocationManager.languageCode

                    // A null result leaves localeJsonObject null, and that null is still handed to
                    // Gson.
                    if (result != null) {
                        localeJsonObject = LocationManager.getContentForLanguage(result, localeKey)
                    }

                    try {
                        val share = Gson().fromJson(localeJsonObject, BasicmyCokeConfig::class.java)
                        // Skips resuming once the continuation is no longer active, so a callback
                        // that arrives after cancellation does nothing.
                        if (continuation.isActive) {
                            continuation.resume(Success(share))
                        }
                        LogUtil.i("share " + share)
                    } catch (e: JsonSyntaxException) {
                        continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))

                    }
                }


                // Whatever the listener reports, the caller sees only a generic
                // TechnicalException; the original exception is not passed on.
                override fun onError(exception: FCException) {
                    if (continuation.isActive) {
                        continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
                    }

                }
            })

        }
    }

}
