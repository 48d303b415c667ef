/*
 * Fetches an outlet's products over the network, converts them to app Product objects and keeps
 * per-outlet caches of product LiveData, categories and filter groups. getFetchProductResult
 * suspends the caller, runs PostGetProductsOperationV2 and resumes from its callback. On a
 * non-empty success it rebuilds the categories, then maps and filters the products, posts them to
 * that outlet's LiveData and resumes with Success. An empty list or a failure goes through
 * failFetch instead, which posts an empty list and resumes with Failure. The caches live in the
 * companion object, so every instance shares them, keyed by the outlet's external id. Past-order
 * requests are delegated to the injected data source.
 */
package com.sydenex.android.cep.myCoke.provider.products

import android.util.ArrayMap
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.DrinkCategory
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductDataV2
import com.sydenex.android.cep.myCoke.model.datamodels.GetAmlProductResultV2
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.ProductPartList
import com.sydenex.android.cep.myCoke.model.datamodels.ProductV2
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.PastOrderDataSourceable
import com.sydenex.android.cep.myCoke.provider.orders.PastOrdersDataSource
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.LimitedStockValidator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the product data and fetches available products using suspending functions.
 * It caches the categories and products for every outlet.
 */
open class ProductDataRepository(getPastOrder: PastOrderDataSourceable = PastOrdersDataSource()) {
    companion object {
        /**
         * ArrayMap accepts null keys, so all outlets with a null external id share one entry in
         * each cache.
         */
        private val productLiveDataByOutlet = ArrayMap<String?, MutableLiveData<List<Product>>>()
        fun getInstance(): ProductDataRepository {
            return instance
        }
        /**
         * The constructor touches none of the companion maps, so it does not matter that the maps
         * declared below are initialised after this instance.
         */
        private val instance = ProductDataRepository()
        private val categoriesByOutlet = ArrayMap<String?, List<DrinkCategory>>()

        private val filterGroupsByOutlet = ArrayMap<String?, List<FilterGroupModel>>()
    }

    /**
     * 1800000 ms is 30 minutes.
     */
    private var cacheDurationMillis = 1800000L
    private val pastOrderDataSource = getPastOrder


    /**
     * A null outlet makes no network call and resumes at once with a GENERIC technical failure.
     */
    suspend fun getFetchProductResult(request: Outlet?): APIResult<List<Product>, FCException> =
        suspendCoroutine { continuation ->
            if (request != null) {
                val externalOutletNumber = request.ids.external
                val metricsSingleton = APIMonitoring.getInstance()

                val getAmlProductsTrace = metricsSingleton.startTrace("GetAMLOperation")

                LogUtil.i("Getting products with OutletIds.external $externalOutletNumber")

                // Seeds an empty LiveData so that the later ?.setOrPost calls in both the success
                // and failure paths find a target instead of silently doing nothing.
                if (productLiveDataByOutlet[externalOutletNumber] == null) {

                    productLiveDataByOutlet[externalOutletNumber] =
                        MutableLiveData<List<Product>>(
                            emptyList()
                        )
                }

                if (categoriesByOutlet[externalOutletNumber] == null) {
                    categoriesByOutlet[externalOutletNumber] =
                        emptyList()
                }

                // Connection settings are rebuilt on every fetch, before the operation is
                // constructed, because the operation sets up its request in init.
                NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
                // The request body uses the outlet's bpNumber, while every cache here is keyed by
                // the external id.
                PostGetProductsOperationV2(
                    RestAPIAuthenticator(TokenManager.getInstance()),
                    NetworkEngine.getInstance(),
                    FetchProductDataV2(request.bpNumber)
                ) { result: APIResult<GetAmlProductResultV2, FCException> ->
                    when (result) {
                        is Success<GetAmlProductResultV2> -> {
                            //complete trace
                            getAmlProductsTrace.stop()
                            //get proudcts list
                            val parsedProductList = result.data.products
                            //Let's make sure we have products.
                            if (parsedProductList.isNotEmpty()) {
                                // Categories are built from the unfiltered list, so a category can
                                // remain even when all of its products are filtered out below.
                                updateCategoriesV2(parsedProductList, externalOutletNumber)
                               //convert the product response from DTO to product objects we're using in the app
                               val products = parsedProductList.map { item: ProductV2 ->
                                   Product(
                                       item.fields,
                                       amlcategory = item.category
                                   )
                               }
                                   .filter {
                                       // Keeps only products for which
                                       // isNotAfterFirstDelivery(endDate) is false; if every
                                       // product is dropped, the result is still Success with an
                                       // empty list.
                                       !LimitedStockValidator.isNotAfterFirstDelivery(it.endDate)

                                   }
                                productLiveDataByOutlet[externalOutletNumber]?.setOrPost(products)
                                LogUtil.i("GetAml Operation successfully loaded the products, size items")
                                // Every branch resumes exactly once, because suspendCoroutine
                                // throws if a continuation is resumed twice.
                                continuation.resume(Success(products))


                            }

                            else {
                                getAmlProductsTrace.stop()
                                // An empty product list from a successful call is reported as the
                                // business error MISSING_AML_DATA rather than as an empty success.
                                failFetch(
                                    externalOutletNumber, BusinessException(BusinessErrorType.MISSING_AML_DATA), continuation
                                )
                            }
                        }
                        is Failure -> {
                            //Stop the performance monitor
                            getAmlProductsTrace.stop()
                            failFetch(externalOutletNumber, result.failure, continuation)
                        }
                    }
                }.call()
            } else {
                continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
            }
        }

    /**
     * Gets current categories
     *
     * @return list of product categories
     */
    fun getCategories(externalOutletNumber: String?): List<DrinkCategory>? {
        // On a miss this stores and returns an empty list, so the nullable return is non-null for
        // every key.
        if (categoriesByOutlet[externalOutletNumber] == null) {
            categoriesByOutlet[externalOutletNumber] = emptyList()
        }
        return categoriesByOutlet[externalOutletNumber]
    }
    /**
     * Gets current filter groups (attributes)
     *
     * @return list of filter groups
     */
    fun getFilterGroups(externalOutletNumber: String?): List<FilterGroupModel> {
        // Same lazy seeding as getCategories, with a non-null fallback on return.
        if (filterGroupsByOutlet[externalOutletNumber] == null) {
            filterGroupsByOutlet[externalOutletNumber] = emptyList()
        }
        return filterGroupsByOutlet[externalOutletNumber] ?: emptyList()
    }

    suspend fun fetchPastOrders(
        request: FetchPastOrder,
        bpNumber: String
    ): APIResult<PastOrders, FCException> {
        return pastOrderDataSource.fetchPastOrders(request, bpNumber)
    }

    private fun failFetch(
        externalOutletNumber: String?,
        exception: FCException,
        listener: Continuation<APIResult<List<Product>, FCException>>
    ) {
        // Posting an empty list clears any products that observers were showing for this outlet.
        productLiveDataByOutlet[externalOutletNumber]?.setOrPost(
            java.util.Collections.emptyList())
        // Resumes the suspended caller with the failure before logging it.
        listener.resume(Failure(exception))
        LogUtil.e(exception)
    }
    /**
     * Populates the category list with parsed data
     */
    private fun updateCategoriesV2(
        getAmlResult: List<ProductV2>, externalOutletNumber: String?
    ) {
        val parsedCategoryList: MutableList<ProductPartList> = ArrayList()
        for (item in getAmlResult) {
            // Collects each product's category.products into one flat list, treating null as
            // empty.
            val categoryProductList: List<ProductPartList> =              item.category.products ?: emptyList()
            parsedCategoryList.addAll(categoryProductList)
          }
        // If nothing was collected, the outlet's previous categories are left unchanged.
        if (parsedCategoryList.isNotEmpty()) {
            // Example: part names Tea, Juice, Tea become distinct Tea and Juice, and then sorted
            // categories Juice and Tea.
            var categories =  parsedCategoryList
                .map { productPartList -> productPartList.name }
                .distinct()
                .map { DrinkCategory(it) }.sortedBy { drinkCategory -> drinkCategory.name }
            categoriesByOutlet[externalOutletNumber] = categories
            // The logged size is the number of collected parts before de-duplication, not the
            // number of categories.
            LogUtil.i(
                "AS GetAml categories successfully loaded the categories, size: " + parsedCategoryList.size + " "
            )
        }
    }



}
