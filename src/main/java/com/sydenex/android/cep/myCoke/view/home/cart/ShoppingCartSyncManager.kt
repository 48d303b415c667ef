/*
 * Keeps a locally stored virtual cart in line with the server cart for an outlet, and publishes
 * each sync's progress and result as a SyncState. syncCart is the entry point: it uses the
 * outlet's customer personas to decide whether ordering is enabled. If so, it either pushes
 * locally changed items (status not 0) through the update-items call and stores the returned
 * items, or fetches the server cart and offers it to the local store. Both paths suspend on
 * callback-based network operations and end in updateVirtualCart, which rewrites the local store
 * only when it still matches the items that were sent. The object keeps mutable state (the
 * ordering flag and the current state) across calls, and every state change is mirrored into the
 * LiveData.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import androidx.lifecycle.LiveData

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.cart.CartRequest
import com.sydenex.android.cep.myCoke.provider.cart.CartResponse
import com.sydenex.android.cep.myCoke.provider.cart.GetBasicCartRestAPIOperation
import com.sydenex.android.cep.myCoke.provider.cart.UpdateItemsCartOperation
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.FirebasePerformance

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Singleton object that coordinates shopping cart synchronization.
 * Manages the process of syncing local virtual cart with remote cart state.
 */
object ShoppingCartSyncManager {
    /**
     * Backing LiveData, starting at Idle; every state change in this object is posted here, and
     * callers observe it through syncStateData.
     */
    private val syncStateLiveData = MutableLiveData<SyncState>(SyncState.Idle)
    @JvmStatic
    val syncStateData: LiveData<SyncState> = syncStateLiveData
    /**
     * Persists across syncCart calls and starts as true. It changes only when an outlet has a
     * non-empty persona list naming FS Ordering or FS DDCO, so an outlet with neither keeps
     * whatever the previous outlet set.
     */
    private var fsOrderingEnabled: Boolean = true

    /**
     * Empties the local store and posts Idle. syncCart calls it before posting Success on its
     * ordering-disabled and doNotInsertInVirtualCart paths, so Idle is posted just before the
     * final state.
     */
    fun clearCart() {
        virtualCartRepository.clearCart()
        resetSyncState()
    }

    /**
     * Reads the LiveData's current value rather than currentSyncState, and falls back to Idle when
     * the value is null.
     */
    val syncState: SyncState get() = syncStateLiveData.value ?: SyncState.Idle

    private var currentSyncState: SyncState = SyncState.Idle
    /**
     * Built once, when the object is first used, from the app-wide database, so
     * ApplicationEx.getInstance() must be ready by then.
     */
    private val virtualCartRepository =
            VirtualCartRepository(AppDatabase.getDatabase(ApplicationEx.getInstance()).getVirtualCartDao())

    @Suppress("CognitiveComplexMethod")
    suspend fun syncCart(
            outlet: Outlet,
            doNotInsertInVirtualCart: Boolean = false
    ): SyncState {
        // Each return path below stops this trace; an exception thrown from a call would skip the
        // stop.
        val performanceTrace = FirebasePerformance.startTrace("VirtualCartSync")
        performanceTrace.start()
        // InProgress is posted before the persona check, so even the ordering-disabled path passes
        // through it.
        currentSyncState = SyncState.InProgress
        syncStateLiveData.postValue(currentSyncState)

        //Verify outlet customer persona
        if (outlet.customerPersona != null && outlet.customerPersona!!.isNotEmpty()) {
            // Both checks are case-insensitive substring matches over every persona string.
            val containDDCO = outlet.customerPersona!!.any {
                it.contains("FS DDCO", true)
            }
            val containsFsOrdering = outlet.customerPersona!!.any {
                it.contains("FS Ordering", true)
            }
            /*
            * admend the one issue where DDCO + FS ORDERING
            * now in this case we want to honour FS ordering
            * so prefer the FS ordering
            * */
            if (containsFsOrdering)
                // FS Ordering wins when both personas are present; with neither, the flag keeps
                // its previous value.
                fsOrderingEnabled = true
            else if (containDDCO)
                fsOrderingEnabled = false
        }

        // With ordering disabled, the local cart is emptied and an empty Success is reported
        // without any network call.
        if (!fsOrderingEnabled) {
            val ddcoSyncState = SyncState.Success(listOf())
            clearCart()
            currentSyncState = ddcoSyncState
            syncStateLiveData.postValue(currentSyncState)
            performanceTrace.stop()
            return ddcoSyncState
        }

        var currentNonSyncedLocalItems = virtualCartRepository.loadCartItems()

        // Items whose status is not 0 are sent to the server; if every item is 0, the else branch
        // refreshes from the server instead. For example, a local cart of A with status 0 and B
        // with status 1 sends only B.
        if (currentNonSyncedLocalItems.any { it.status != 0 }) {
            currentNonSyncedLocalItems = currentNonSyncedLocalItems.filter {
                it.status != 0
            }

            // Resumes with null on any error from the update operation, which is reported below as
            // a generic Failure.
            val updateCartItemsResult = updateCartItems(
                outlet,
                nonSyncedList = currentNonSyncedLocalItems
            )

            if (updateCartItemsResult != null) {
                // The server's reply, not the local list, becomes the new cart content.
                val syncedProductList: List<ShoppingCartProductListModel> =
                    updateCartItemsResult.map { ShoppingCartProductListModel(it) }
                // doNotInsertInVirtualCart is passed as isOutletChanged. When it is true, the
                // local cart is cleared and nothing is saved, while the Success below still
                // carries the server items.
                val updateCartResult = updateVirtualCart(
                    syncedProductList,
                    currentNonSyncedLocalItems,
                    doNotInsertInVirtualCart
                )
                return if (updateCartResult.isSuccess) {
                    val successSyncState = SyncState.Success(
                        finalSyncedShoppingCartList = syncedProductList,
                        nonSyncedLocalItems = currentNonSyncedLocalItems,
                        simulateOrder = null
                    )
                    // Only this push path sets the sync alert flag; the remote-fetch and
                    // ordering-disabled paths do not.
                    setCartSyncedFlag()

                    currentSyncState = successSyncState
                    syncStateLiveData.postValue(currentSyncState)

                    performanceTrace.stop()
                    return successSyncState
                } else {
                    val failureSyncState = SyncState.Failure(
                        BusinessException(
                            BusinessErrorType.GENERIC
                        )
                    )

                    currentSyncState = failureSyncState
                    syncStateLiveData.postValue(currentSyncState)

                    performanceTrace.stop()
                    failureSyncState
                }
            } else {
                val failureSyncState = SyncState.Failure(
                    BusinessException(
                        BusinessErrorType.GENERIC
                    )
                )

                currentSyncState = failureSyncState
                syncStateLiveData.postValue(currentSyncState)

                performanceTrace.stop()
                return failureSyncState
            }
        } else {
            // no unsynced items: fetch the remote cart and update the virtual cart
            if (doNotInsertInVirtualCart) {
                // Nothing is fetched: the local cart is cleared and an empty list is reported.
                val successSyncState = SyncState.Success(
                    finalSyncedShoppingCartList = listOf(),
                )
                clearCart()

                currentSyncState = successSyncState
                syncStateLiveData.postValue(currentSyncState)

                performanceTrace.stop()
                return successSyncState
            }

            // Any fetch failure, including the deactivated-user case, becomes an empty list here,
            // so the caller sees Success with no items rather than Failure.
            val currentShoppingCartList = getRemoteCartItems(outlet).getOrDefault(listOf())

            // Here isOutletChanged is false, and the empty second list means hasItemsChanged
            // reports no change only when the local cart is also empty. For example, a local cart
            // of 2 items gives sizes 2 and 0, so the cart is left alone and the fetched list is
            // returned but not stored.
            val updateVirtualCartResult = updateVirtualCart(
                syncedProductList = currentShoppingCartList,
                currentNonSyncedLocalItems = emptyList(),
                doNotInsertInVirtualCart
            )

            return if (updateVirtualCartResult.isSuccess) {
                val successSyncState =
                    SyncState.Success(finalSyncedShoppingCartList = currentShoppingCartList)

                currentSyncState = successSyncState
                syncStateLiveData.postValue(currentSyncState)

                performanceTrace.stop()
                return successSyncState
            } else {
                val failureSyncState = SyncState.Failure(
                    BusinessException(
                        BusinessErrorType.GENERIC
                    )
                )

                currentSyncState = failureSyncState
                syncStateLiveData.postValue(currentSyncState)

                performanceTrace.stop()
                failureSyncState
            }
        }
    }

    /**
     * Fetches the current cart items from the remote server.
     *
     * @param outlet The outlet to fetch cart items for
     * @return Result holding the list of ShoppingCartProductListModel representing remote cart items
     */
    private suspend fun getRemoteCartItems(outlet: Outlet): Result<List<ShoppingCartProductListModel>> {
        // Stopped in both the Success and Failure branches of the callback.
        val apiTrace = APIMonitoring.getInstance().startTrace("GetCartOperation")
        // Bridges the callback operation into a suspend call; the coroutine stays suspended until
        // one of the resume calls below runs.
        return suspendCoroutine { continuation ->
            NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings())
            // Special connection settings are applied just before the request, and the callback
            // restores the defaults before it inspects the result, so every outcome restores them.
            // A null bpNumber is sent as an empty string.
            GetBasicCartRestAPIOperation(
                RestAPIAuthenticator(TokenManager.getInstance()),
                NetworkEngine.getInstance(),
                CartRequest.GetCartV2Details(outlet.bpNumber ?: ""),
            ) { result ->
                NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
                when (result) {
                    is Success -> {
                        apiTrace.stop()
                        // Cart fetched successfully
                        when (val response = result.data) {
                            is CartResponse.CartDetails -> {}
                            is CartResponse.CartV2Details -> {
                                // A null item list is treated as an empty cart.
                                val listOfCartItems = response.cart.cartItems ?: listOf()

                                // FullStory logging
                                FullStoryManager.getSharedInstance().logInfo("cartID", "")

                                // Convert to local cart models and filter out non-root items
                                val mappedListOfCartItems =
                                    listOfCartItems.map { shoppingCartProductListModel ->
                                        ShoppingCartProductListModel(
                                            shoppingCartProductListModel.sku ?: "",
                                            shoppingCartProductListModel.description
                                                ?: "",
                                            shoppingCartProductListModel.quantity.toInt(),
                                            0, "", "", "", 0, 0
                                        )
                                    }

                                // Only items whose parentItem passes AppUtility.isRootParent are
                                // returned, with quantities converted by toInt().
                                continuation.resume(
                                    Result.success(
                                        mappedListOfCartItems.toList().filter {
                                            // filter out sub items
                                            AppUtility.isRootParent(it.parentItem)
                                        }
                                    )
                                )
                            }
                        }
                    }

                    is Failure -> {
                        apiTrace.stop()
                        // EMPTY_CART counts as a successful empty cart. A deactivated user is
                        // first sent to the deactivated screen, and that case and every other
                        // error resume with a failure.
                        when (result.failure.getErrorType()) {
                            BusinessErrorType.EMPTY_CART -> {
                                continuation.resume(Result.success(listOf()))
                            }
                            BusinessErrorType.DEACTIVATED_USER_TYPE -> {
                                BaseMediator().navigateTo(
                                    ApplicationEx.getInstance().applicationContext,
                                    "TO_DEACTIVATED_SCREEN",
                                    true, true
                                )
                                continuation.resume(Result.failure(Throwable("Cart Error")))
                            }
                            else -> {
                                continuation.resume(Result.failure(Throwable("Cart Error")))
                            }
                        }
                    }
                }
            }.call()
        }
    }

    /**
     * Determines if the cart items have changed compared to previous state.
     */
    private fun hasItemsChanged(
            itemsFromUpdateCartResponse: List<ShoppingCartProductListModel>,
            currentNonSyncedLocalItems: List<ShoppingCartProductListModel>
    ) =
            !((itemsFromUpdateCartResponse.size == currentNonSyncedLocalItems.size) && itemsFromUpdateCartResponse.all { item ->
                currentNonSyncedLocalItems.any { it.sku == item.sku && it.quantity == item.quantity }
            })

    /**
     * Adds items to the virtual cart.
     */
    fun addToVirtualCart(list: List<OrderedItem>): Boolean {
        // Each ordered item is mapped using articleCode as sku, plus name, amount and the fixed
        // values shown.
        val items = list.map {
            ShoppingCartProductListModel(
                    it.articleCode,
                    it.name,
                    it.amount,
                    1, "", "", "", 0, 0
            )
        }
        // The mapped list is passed to deleteItems, and that call's Boolean result is returned.
        return virtualCartRepository.deleteItems(items)
    }

    /**
     * Passes true to the preference's sync alert counter; syncCart calls this only after a
     * successful push.
     */
    fun setCartSyncedFlag() {
        AppPreferences.getInstance().updateSyncAlertCounter(true)
    }

    /**
     * Resets the sync state to idle.
     */
    fun resetSyncState() {
        // Unlike clearCart, this leaves the stored items untouched.
        currentSyncState = SyncState.Idle
        syncStateLiveData.postValue(currentSyncState)
    }

    /**
     * Converts each local item to an OrderItem and sends them all in one operation on a new
     * thread. The coroutine resumes with the server's item list, or with null on error.
     */
    private suspend fun updateCartItems(
            outlet: Outlet,
            nonSyncedList: List<ShoppingCartProductListModel>
    ): List<OrderItem>? {
        val cartItemsList = nonSyncedList.map { OrderItem(it) }
        return suspendCoroutine { continuation ->
            UpdateItemsCartOperation(cartItemsList, outlet, object :
                Listener<List<OrderItem>>() {
                override fun onError(exception: FCException) {
                    continuation.resume(null)
                }

                override fun onSuccess(result: List<OrderItem>) {
                    continuation.resume(result)
                }
            }).executeInNewThread()
        }
    }

    /**
     * Resumes with success(true) on every path here; the real effect is whether the local store
     * gets rewritten.
     */
    private suspend fun updateVirtualCart(
            syncedProductList: List<ShoppingCartProductListModel>,
            currentNonSyncedLocalItems: List<ShoppingCartProductListModel>,
            isOutletChanged: Boolean
    ): Result<Boolean> {
        return suspendCoroutine { continuation ->
            val virtualCartItems = virtualCartRepository.loadAllItems()
            // No change is reported only when both lists have the same size and every stored item
            // matches an entry by sku and quantity. For example, stored A×2 and B×1 against sent
            // B×1 and A×2 is unchanged, but against A×3 and B×1 it has changed. Matching uses any,
            // so duplicate skus can all match one entry.
            val doesItemsListDiffer =
                    hasItemsChanged(virtualCartItems, currentNonSyncedLocalItems)

            // When the stored items still equal what was sent, they are replaced by the server's
            // list; if they differ, local edits made in the meantime are kept. isOutletChanged
            // true clears the store in any case and saves nothing.
            if ((!doesItemsListDiffer) || isOutletChanged) {
                virtualCartRepository.clearCart()

                if (syncedProductList.isNotEmpty() && !isOutletChanged) {
                    virtualCartRepository.saveItems(syncedProductList)
                }
            }
            continuation.resume(Result.success(true))
        }
    }

    /**
     * Idle is the initial and reset state, InProgress is set at the start of syncCart, and Success
     * or Failure ends each sync.
     */
    sealed class SyncState {
        object Idle : SyncState()
        object InProgress : SyncState()
        /**
         * nonSyncedLocalItems is filled only on the push path, and simulateOrder is null in every
         * Success built in this object.
         */
        data class Success(
                val finalSyncedShoppingCartList: List<ShoppingCartProductListModel>,
                val nonSyncedLocalItems: List<ShoppingCartProductListModel> = emptyList(),
                val simulateOrder: SimulateOrder? = null
        ) : SyncState()

        /**
         * Every Failure built in this object wraps a BusinessException of type GENERIC.
         */
        data class Failure(val exception: FCException) : SyncState()
    }
}
