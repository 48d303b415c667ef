/*
 * Fetches the customer's stored payment methods through a stored-payments operation and suspends
 * until that operation's callback delivers a result. loadWalletContentData configures the shared
 * network engine, builds a V2 request from the user's bpNumber and locale, and turns the callback
 * into a coroutine result with suspendCoroutine. A performance trace starts before the request and
 * is stopped in both the success and failure branches. Successful V2 details are repacked into the
 * nested PaymentResponse shape, and failures pass the operation's exception through unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CustomerPaymentsData
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.PaymentResponse
import com.sydenex.android.cep.myCoke.model.datamodels.StoredPaymentResponse
import com.sydenex.android.cep.myCoke.model.datamodels.StoredPaymentsData
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserData
import com.sydenex.android.cep.myCoke.model.datamodels.UserDataV2
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.provider.payment.ASGetStoredPaymentOperation
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StorePaymentDataSource : WalletDataSource {

    /**
     * Must be called from a coroutine. It returns either Success wrapping a PaymentResponse or
     * Failure carrying the operation's exception.
     */
    suspend fun loadWalletContentData(request: UserData):
            APIResult<PaymentResponse, out FCException> =
        suspendCoroutine { cont ->
            val trace = APIMonitoring.getInstance().startTrace("GetStoredPaymentsOperation")
            // Settings are applied to the engine singleton on every call, before getInstance is
            // passed to the operation, so the request runs with the current settings.
            NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())

            // A null region falls back to en_US, so the request always carries a locale.
            val locale = LocationManager.getLocaleRegion() ?: "en_US"

            val op = ASGetStoredPaymentOperation(
                RestAPIAuthenticator(TokenManager.getInstance()),
                NetworkEngine.getInstance(),
                ASGetStoredPaymentOperation.StoredPaymentRequest.StoredPaymentsV2(UserDataV2(request.bpNumber,false,locale))
            ) { result ->
                when (result) {
                    is Success -> {
                        // Stopping the trace here and in the failure branch limits the trace to
                        // the request's round trip.
                        trace.stop()
                        when (val details = result.data) {

                            is ASGetStoredPaymentOperation.StoredPaymentsResponseDetails.StoredPaymentsResponseV2 -> {
                                // Only the items list is kept from the deeply nested V2 response.
                                val items =
                                    details.paymentDetailsResponse.data.customer.storedPayments.items

                                // The items are rewrapped layer by layer so callers receive the
                                // same PaymentResponse structure as the response model.
                                cont.resume(
                                    Success(
                                        PaymentResponse(
                                            StoredPaymentsData(
                                                CustomerPaymentsData(
                                                    StoredPaymentResponse(items)
                                                )
                                            )
                                        )
                                    )
                                )
                            }
                            // Only the V2 response is handled here
                            is ASGetStoredPaymentOperation.StoredPaymentsResponseDetails.StoredPaymentsResponse->{}
                        }
                    }

                    is Failure -> {
                        trace.stop()
                        cont.resume(Failure(result.failure))
                    }
                }
            }
            // The request starts here, and the coroutine suspended above continues only when the
            // callback resumes it.
            op.call()
        }

}
