package com.sydenex.android.cep.myCoke.view.home.cart.model

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.database.VirtualCartDao
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.SimulateOrderItem
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.google.gson.Gson
import java.util.Date

/**
 * Local implementation of ShoppingCartDataSource using VirtualCartDao
 * This implementation handles all storage operations for shopping cart data
 * It uses VirtualCartDao for product data storage and AppPreferences for metadata
 */
class ShoppingCartLocalDataSource(
    private val appPreferences: AppPreferences,
    private val virtualCartDao: VirtualCartDao
) : ShoppingCartDataSource {


    /**
     * Gets the last stored simulate order time from preferences
     *
     * @return the stored time
     */
    override suspend fun getLastSimulateOrderTime(): Long {
        return appPreferences.getSimulateOrderResponseTime()
    }

    override suspend fun getSimulateOrder(
        outlet: Outlet,
        deliveryDate: Date,
        changes: List<OrderItem>,
        orderType: SimulateOrderType,
        productsMap: Map<String, Product>?,
    ): APIResult<SimulateOrder?, FCException> {
        // Falls through to the interface default, so this source always returns Success(null).
        return super.getSimulateOrder(
            outlet,
            deliveryDate,
            changes,
            orderType,
            productsMap
        )

    }

    override suspend fun updateCart(
        outlet: Outlet?,
        deliveryDate: Date?,
        items: List<OrderItem>
    ): APIResult<SimulateOrder, FCException> {
        // An empty list writes nothing to the database and returns an order with no items. Outlet
        // and deliveryDate are not used in either branch.
        if (items.isNotEmpty()) {
            // Convert OrderItems to ShoppingCartProductListModel objects for database storage
            val cartitems: List<ShoppingCartProductListModel> =
                items.map { ShoppingCartProductListModel( it) }


            // Store in the Virtual Cart database
            virtualCartDao.insertAll(cartitems)

            // Build a SimulateOrder from the stored cart items
            val order = SimulateOrder(
                items = cartitems.map { SimulateOrderItem(it) }
            )

            // The order items are built from the same models passed to insertAll, so the returned
            // order matches what was stored.
            return Success(order)
        }

        return Success(SimulateOrder(emptyList()))
    }

    /**
     * Gets the stored simulate order from preferences
     * The stored JSON is parsed into a SimulateOrder; a blank value gives null
     *
     * @return APIResult with SimulateOrder or FCException
     */
    override suspend fun getStoredSimulateOrder(): APIResult<SimulateOrder?, FCException> {
        // Any exception, including a Gson error on malformed stored JSON, is reported as a GENERIC
        // failure.
        return try {
            val storedSimulateOrder = appPreferences.getSimulateOrderResponse()

            // isNullOrBlank already excludes empty strings. A missing or blank value gives
            // Success(null) rather than a failure.
            val order: SimulateOrder? = if (!storedSimulateOrder.isNullOrBlank()
                && storedSimulateOrder.isNotEmpty()
            ) Gson().fromJson(storedSimulateOrder, SimulateOrder::class.java)
            else null

            Success(order)
        } catch (e: Exception) {
            e.printStackTrace()
            Failure(TechnicalException(TechnicalErrorType.GENERIC))
        }
    }

    /**
     * Gets the last stored delivery adte
     * @return Date or null
     */
    override fun getDeliveryDate(): Date? {
        return appPreferences.getStoredDeliveryDate()
    }

    /**
     * Clears the virtual cart data from database
     * This removes all items from the Virtual Cart
     *
     * @return APIResult with boolean success status or FCException
     */
    override suspend fun clearCart(outlet: Outlet?): APIResult<Boolean, FCException> {
        // Removes all items from the Virtual Cart database
        virtualCartDao.deleteAll()
        // Always reports true once deleteAll returns. The outlet argument is not used.
        return Success(true)
    }

    override suspend fun saveSimulateOrder(
        simulateOrder: SimulateOrder?,
        deliveryDate: Date?,
    ): Boolean {
        // Store data in preferences
        val simpleSimulateOrderResponse = ((simulateOrder?.let { order ->
            Gson().toJson(order)
        }) ?: "")

        // A null order is stored as an empty string, which getStoredSimulateOrder reads back as a
        // null order.
        return appPreferences.saveSimulateOrderResponse(simpleSimulateOrderResponse, deliveryDate)
    }
}
