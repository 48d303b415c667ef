/*
 * Submits a simulated order, then polls its status until it settles, and gives the caller the
 * outcome as one suspending result. submitSimulateOrder suspends the caller, posts the request and
 * hands the response to processResult. processResult either resumes the caller or calls
 * pollStatus, and pollStatus sends its response back into processResult, so polling repeats until
 * the status is completed, failed or past the deadline. The shared startTime limits this loop to
 * 120000 ms, and a second submission on the same instance resets it for any loop still running.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderRequest
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderRequestV2
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderStatusRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.GetSimulateOrderOperationRestAPI
import com.sydenex.android.cep.myCoke.provider.orders.PostSimulateOrderOperationRestAPI
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderRequestType
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderRequestsType
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderResponseType
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SimulateOrderOperationsManager {

    /**
     * The polling deadline is measured from this instant, which is set again at the start of
     * each submission.
     */
    var startTime = System.currentTimeMillis()
    private val configDataSource = FirebaseBasicmyCokeConfigDataSource()

    /**
     * Names used for the submission log line and for the performance trace started around each
     * status poll.
     */
    companion object {
        const val POST_SIMULATE_ORDER = "PostSimulateOrderOperation"
        const val GET_SIMULATE_ORDER = "GetSimulateOrderGetStatusOperation"
    }

    /**
     * Sends one status request for the given callback code and passes the response back into
     * processResult, which may call this method again. The settings from buildConnectionSettings
     * apply only to this request, because the callback restores the defaults first. result is
     * always invoked with null before processResult, so the caller can only use it for clean-up
     * such as stopping a trace.
     */
    private fun pollStatus(restAPIAuthenticator: RestAPIAuthenticator,
                           networkManager: NetworkEngine,
                           request: String,
                           continuation: Continuation<APIResult<SimulateOrderResponseType, FCException>>,
                           result: (data: APIResult<SimulateOrderResponseType, FCException>?) -> Unit){
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
        // Each poll is sent as soon as the previous response is handled, because nothing here adds
        // a delay between requests.
        GetSimulateOrderOperationRestAPI(restAPIAuthenticator, networkManager,
            SimulateOrderRequestsType.GetStatusV2(SimulateOrderStatusRequest(request, "20000"))) { callback: APIResult<SimulateOrderResponseType, FCException> ->
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            result(null)
            processResult(callback, continuation)
            LogUtil.i("GetSimulateOrderOperation request $request")
            LogUtil.i("GetSimulateOrderOperation result " + Gson().toJson(callback))
        }.call()
    }

    /**
     * Turns one submit or status response into either a resume of the suspended caller or another
     * poll. A Failure is passed on with its original exception. Status and StatusV2 follow the
     * same rules and compare the status string case-insensitively. "inprogress" with code 202 or
     * 200 polls again while under 120000 ms from startTime. "completed" with code 200 resumes with
     * the response itself. Anything else resumes with a generic BusinessException.
     */
    private fun processResult(callbackResult: APIResult<SimulateOrderResponseType, FCException>?,
                                   continuation: Continuation<APIResult<SimulateOrderResponseType, FCException>>){
        when (callbackResult) {
            is Failure -> {
                continuation.resume(Failure(callbackResult.failure))
            }
            is Success -> {
                if (callbackResult.data is SimulateOrderResponseType.Status) {
                    val status = callbackResult.data.response
                    // For example, inprogress with code 202 at 119 s after startTime polls again,
                    // while the same status at 121 s falls through to the generic failure.
                    if (status.status .lowercase() == "inprogress" &&
                        (status.responseCode == "202" || status.responseCode == "200") && System.currentTimeMillis() - startTime < 120000) {
                        // The trace covers one status request and is stopped in the poll's result
                        // callback.
                        val trace = APIMonitoring.getInstance()
                            .startTrace(GET_SIMULATE_ORDER)
                        pollStatus(
                            RestAPIAuthenticator(TokenManager.getInstance()),
                            NetworkEngine.getInstance(), status.callBackCode, continuation
                        ){
                            // pollStatus passes null here, so this let never resumes; the nested
                            // processResult resumes the continuation instead.
                            it?.let { data -> continuation.resume(data) }
                            trace.stop()
                        }
                    } else if (status.status .lowercase() == "completed" && status.responseCode == "200") {
                        continuation.resume(callbackResult)
                    } else {
                        continuation.resume(Failure(BusinessException(BusinessErrorType.GENERIC)))
                    }
                }
                // Same rules as the Status branch above, applied to the StatusV2 response type.
                if (callbackResult.data is SimulateOrderResponseType.StatusV2){
                    val status = callbackResult.data.response
                    if (status.status .lowercase() == "inprogress" &&
                        (status.responseCode == "202" || status.responseCode == "200") && System.currentTimeMillis() - startTime < 120000) {
                        val trace = APIMonitoring.getInstance()
                            .startTrace(GET_SIMULATE_ORDER)
                        pollStatus(
                            RestAPIAuthenticator(TokenManager.getInstance()),
                            NetworkEngine.getInstance(), status.callBackCode, continuation
                        ){
                            it?.let { data -> continuation.resume(data) }
                            trace.stop()
                        }
                    } else if (status.status .lowercase() == "completed" && status.responseCode == "200") {
                        continuation.resume(callbackResult)
                    } else {
                        continuation.resume(Failure(BusinessException(BusinessErrorType.GENERIC)))
                    }
                }
            }
            else -> {
                // you need to handle all possible cases
            }
        }
    }

    /**
     * Delegates straight to configDataSource and returns its success or failure unchanged.
     */
    suspend fun getBasicConfig(): APIResult<BasicmyCokeConfig, FCException> {
        return configDataSource.loadBasicmyCokeConfig()
    }

    /**
     * Resets the polling deadline, then suspends until processResult resumes with the final
     * outcome. A null request resumes at once with a generic TechnicalException and makes no
     * network call. Otherwise the request is copied field by field into a SubmitV2 body, with the
     * third argument always sent as an empty string.
     */
    suspend fun submitSimulateOrder(request: SimulateOrderRequest?): APIResult<SimulateOrderResponseType, FCException> {
        startTime = System.currentTimeMillis()
        return suspendCoroutine {continuation->
            request?.let {
                PostSimulateOrderOperationRestAPI(RestAPIAuthenticator(TokenManager.getInstance()),
                    NetworkEngine.getInstance(),
                    SimulateOrderRequestType.SubmitV2(SimulateOrderRequestV2(
                        it.resLang,
                        it.source,
                        "",
                        it.deliveryDate,
                        it.bpNumber,
                        it.pickupCo2Canisters,
                        it.lineItems
                    ))
                ) { callback: APIResult<SimulateOrderResponseType, FCException> ->
                    LogUtil.i(POST_SIMULATE_ORDER +" result " + Gson().toJson(callback))
                    // The first response follows the same rules as a status poll, so an
                    // in-progress submit starts polling with its callBackCode.
                    processResult(callback, continuation)
                }.call()
            } ?: continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
        }
    }
}
