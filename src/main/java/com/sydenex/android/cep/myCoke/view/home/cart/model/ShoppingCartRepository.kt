package com.sydenex.android.cep.myCoke.view.home.cart.model

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.SimulateOrderItem
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import java.util.Date

/**
 * The Repository class handles operations over cart data sources (firestore, remote etc) and
 * can be considered as interface between the data and the Presentation layer.
 * @property localDataSource is the local data store
 * @property remoteDataSource is the remote data store
 * @property firebaseDataSource is the remote firebase store
 */
class ShoppingCartRepository(val localDataSource: ShoppingCartDataSource,
                             val remoteDataSource: ShoppingCartDataSource,
                             val firebaseDataSource: BasicmyCokeConfigDataSource) {
    /**
     * It clears the virtual cart on remote as well as local store.
     * @param outlet is the outlet for which the virtual cart needs to be cleared.
     */
    suspend fun clearCart(outlet: Outlet): APIResult<Boolean, FCException> = remoteDataSource.clearCart(outlet).let { apiResult: APIResult<Boolean, FCException> ->
        when (apiResult) {
            is Success -> {
                // The local cart is cleared only after the remote clear succeeds. In that case the
                // caller gets the local clear result, not the remote one.
                localDataSource.clearCart(outlet)
            }
            else -> {
                // On remote failure the local cart is left as it was, and the failure is returned
                // unchanged.
                apiResult
            }
        }
    }

    /**
     * Clears only the locally stored cart.
     */
    suspend fun clearVirtualCart(): Boolean = (localDataSource.clearCart(null) is Success)

    /**
     * It returns the last time sync the cart was updated.
     */
    suspend fun getLastSyncTime(): Long? = localDataSource.getLastSimulateOrderTime()

    /**
     * It fetches cart stored in local
     */
    suspend fun fetchCart(): APIResult<SimulateOrder?, FCException> = localDataSource.getStoredSimulateOrder()

    /**
     * Requests the simulate order from remote. When [storeApiResponse] is set and the call succeeds,
     * the order is stored locally without the unavailable products.
     */
    suspend fun getSimulateOrderResponseFromRemote(outlet: Outlet,
                                                   deliveryDate: Date,
                                                   changes: List<OrderItem>,
                                                   orderType: SimulateOrderType,
                                                   productsMap: Map<String, Product>?,
                                                   storeApiResponse: Boolean): APIResult<SimulateOrder?, FCException> {
        // `also` returns the remote result as received. The caller still sees unavailable
        // products, and only the stored copy is filtered.
        return remoteDataSource.getSimulateOrder(outlet, deliveryDate, changes, orderType, productsMap).also {
            if (storeApiResponse && it is Success) {
                // Only items with isProductAvailable are kept. Null data stays null, and a null
                // item list becomes an empty list.
                val items = it.data?.copy(items = it.data?.items?.filter { it.isProductAvailable } ?: emptyList())
                saveOrderResponse(items, deliveryDate)
            }
        }
    }

    /**
     * Returns stored delivery date
     */
    fun getDeliveryDate(): Date? = localDataSource.getDeliveryDate()

    /**
     * Returns cart configuration.
     */
    suspend fun getConfig(): APIResult<BasicmyCokeConfig, FCException> = firebaseDataSource.loadBasicmyCokeConfig()

    /**
     * It stores the simulate order in local store.
     */
    suspend fun saveOrderResponse(simulateOrder: SimulateOrder?, deliveryDate: Date?) = localDataSource.saveSimulateOrder(simulateOrder, deliveryDate)

    /**
     * Sends the changed cart items to remote and stores the response locally.
     */
    suspend fun updateCart(outlet: Outlet, deliveryDate: Date, item: List<OrderItem>): APIResult<SimulateOrder?, FCException> = getSimulateOrderResponseFromRemote(outlet, deliveryDate, item, SimulateOrderType.UPDATECART, null, true)

    /**
     * The local source receives no outlet or date. A new OrderItem is built from each item before
     * the update.
     */
    private suspend fun updateCartItems(items: List<OrderItem>): APIResult<SimulateOrder?, FCException> = localDataSource.updateCart(null, null, items.map { OrderItem(it) })

    /**
     * Updates virtual cart.
     */
    suspend fun updateVirtualCart(items: List<SimulateOrderItem>?): Boolean {
        // A null or empty list counts as success without touching the local store.
        if (items.isNullOrEmpty()) return true
        // Each SimulateOrderItem becomes an OrderItem here. Any non-Success result from the local
        // update yields false.
        return (updateCartItems(items.map { item: SimulateOrderItem -> OrderItem(item) }) is Success)
    }
}
