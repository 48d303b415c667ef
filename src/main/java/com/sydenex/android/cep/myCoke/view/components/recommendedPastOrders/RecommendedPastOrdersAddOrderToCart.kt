/*
 * Declares one callback that takes a list of OrderItem values to add to a cart.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders

import com.sydenex.android.cep.myCoke.model.OrderItem

interface RecommendedPastOrdersAddOrderToCart {
    fun addItemsToCart(newItems: List<OrderItem>)
}
