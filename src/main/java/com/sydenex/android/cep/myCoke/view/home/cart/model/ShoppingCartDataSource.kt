package com.sydenex.android.cep.myCoke.view.home.cart.model

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.orders.SimulateOrderType
import java.util.Date

/**
 * Interface for Shopping Cart data source
 */
interface ShoppingCartDataSource {
    /**
     * Gets the time the simulate order was last stored
     * @return the stored time, 0 by default
     */
    suspend fun getLastSimulateOrderTime(): Long = 0L

    /**
     * Builds a simulate order from the given items. It has no default, so every implementation
     * must provide it.
     */
    suspend fun updateCart(
        outlet: Outlet?,
        deliveryDate: java.util.Date?,
        items: List<OrderItem>,
    ): APIResult<SimulateOrder?, FCException>

    /**
     * Saves the simulate order response and delivery date
     * @param simulateOrder The simulate order response to save
     * @param deliveryDate
     * @return true if successful, false otherwise
     */
    suspend fun saveSimulateOrder(
        simulateOrder: SimulateOrder?,
        deliveryDate: Date?,
    ): Boolean = false

    /**
     * Gets the last stored simulate order from cache
     * @return APIResult with stored SimulateOrder or FCException
     */
    suspend fun getStoredSimulateOrder(): APIResult<SimulateOrder?, FCException> =
        Success(null)

    /**
     * Gets the last stored delivery adte
     * @return Date or null
     */
    fun getDeliveryDate(): Date? = null

    /**
     * The default returns Success(null), which carries no order. The local source delegates to
     * this default, so it never produces an order here.
     */
    suspend fun getSimulateOrder(
        outlet: Outlet,
        deliveryDate: Date,
        changes: List<OrderItem>,
        orderType: SimulateOrderType,
        productsMap: Map<String, Product>?,
    ): APIResult<SimulateOrder?, FCException> = Success(null)

    /**
     * Clears the virtual cart data
     * @return APIResult with operation success status or FCException
     */
    suspend fun clearCart(outlet: Outlet?): APIResult<Boolean, FCException>
}
