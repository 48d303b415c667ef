/*
 * Implements ProposedOrderDataSourceable by turning two callback-based network operations, a
 * past-orders fetch and a product (AML) fetch, into suspend functions that return Success or
 * Failure. Each call points NetworkEngine at the settings from AppUtility.buildConnectionSettings
 * before the operation runs. It puts the default settings back first thing in the callback,
 * whichever outcome arrives. An APIMonitoring trace is started before each request and stopped on
 * both success and failure, so the timing covers the whole round trip.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.data

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrderV2
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductData
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductDataV2
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.PastOrdersRequest
import com.sydenex.android.cep.myCoke.provider.orders.PastOrdersResponse
import com.sydenex.android.cep.myCoke.provider.orders.PostPastOrdersOperation
import com.sydenex.android.cep.myCoke.provider.orders.toPastOrders
import com.sydenex.android.cep.myCoke.provider.products.PostGetProductsOperationV2
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProposedOrderDataSource:ProposedOrderDataSourceable {
    /**
     * Suspends until the operation's callback resumes it once with the result. The bpNumber
     * argument, not a field of request, fills the bpNumber slot of the V2 payload.
     */
    override suspend fun getPastOrder(request: FetchPastOrder, bpNumber:String): APIResult< PastOrders, FCException> {
        return suspendCoroutine { continuation ->
            NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
            // Copies the FetchPastOrder fields positionally and inserts bpNumber just before
            // locale, so the argument order must match the FetchPastOrderV2 constructor.
            val v2 = FetchPastOrderV2(request.lastOrderCount,
                    request.headerAlone,request.openOrders,request.isPastOrders,
                    request.deliveryStartDate,request.deliveryEndDate,request.orderStatus,
                    request.offset,bpNumber,request.locale)
            // From here on, request names this wrapper, shadowing the FetchPastOrder parameter.
            val request = PastOrdersRequest.PastOrdersV2Details(v2);
            val metric = APIMonitoring.getInstance().startTrace("GetPastOrdersOperation")

            val op = PostPastOrdersOperation(RestAPIAuthenticator(TokenManager.getInstance()), NetworkEngine.getInstance(),
                    request) {
                // Restored before branching so the defaults come back on success and on failure
                // alike.
                NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
                when (it) {
                    is Success -> {
                        metric.stop()
                        // The response can arrive in either shape: PastOrdersDetails already holds
                        // PastOrders, while the V2 shape is converted with toPastOrders, so
                        // callers receive a single type.
                        when (it.data) {
                            is PastOrdersResponse.PastOrdersDetails -> {

                                continuation.resume(Success(it.data.pastOrders))
                            }
                            is PastOrdersResponse.PastOrdersV2Details -> {
                                var pastOrderResult = it.data.pastOrdersV2.toPastOrders()
                                continuation.resume(Success(pastOrderResult))

                            }
                        }

                    }
                    is com.sydenex.android.cep.myCoke.model.datamodels.Failure -> {
                        metric.stop()
                        // The operation's FCException is passed through unchanged.
                        continuation.resume(Failure(it.failure))
                    }
                }

            }
            // Starts the request; the coroutine stays suspended until the callback resumes it.
            op.call()


        }
    }

    /**
     * A null request fails at once with a generic TechnicalException, and nothing is sent over the
     * network.
     */
    override suspend fun getAmlProductResult(request:FetchProductData?, cacheControl:String): APIResult< List<Product>, FCException> {
        return suspendCoroutine { continuation ->
            if (request != null) {
                val metric = APIMonitoring.getInstance().startTrace("GetAMLOperation")
                LogUtil.i("Getting products with OutletIds.external " + request.externalOutletNumber)
                NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
                // Only bpNumber from the request goes into the V2 payload; externalOutletNumber is
                // logged above but not sent.
                val requestData = FetchProductDataV2(request.bpNumber)
                val op = PostGetProductsOperationV2(RestAPIAuthenticator(TokenManager.getInstance()), NetworkEngine.getInstance(),
                        requestData) {
                    NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
                    when (it) {
                        is Success -> {

                            metric.stop()
                            var response = it.data
                            if (response.products.isNotEmpty()) {
                                val productsResponseList = response.products

                                // Sized to the response list; each response product becomes a
                                // Product built from its fields and category, in the same order.
                                val products = ArrayList<Product>(productsResponseList.size)
                                for (product in productsResponseList) {

                                    products.add(Product(product.fields, product.category))
                                }
                                LogUtil.i("GetAml Operation successfully loaded the products, size items")
                                continuation.resume(Success<List<Product>>(products))

                            } else {
                                // An empty product list still resumes as Success, with an empty
                                // list rather than a Failure.
                                continuation.resume(Success<List<Product>>(emptyList()))
                            }
                        }
                        is com.sydenex.android.cep.myCoke.model.datamodels.Failure -> {
                            metric.stop()
                            continuation.resume(Failure(it.failure))
                        }
                    }

                }
                // Starts the request; the callback resumes the coroutine with the mapped products
                // or the failure.
                op.call()

            } else {
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))

            }


        }
    }

    companion object {


    }



}
