/*
 * Turns an OrderDetails result into a non-null order id and date, using an empty string for a null
 * result or field.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.myCoke.model.restapi.OrderDetails

data class CreateOrderNew(private val createOrderMutation: OrderDetails?) {
    val orderId: String
    val orderDate: String
    init {
        orderDate = createOrderMutation?.orderCreateDateTime ?: ""
        orderId = createOrderMutation?.salesforceOrderID ?: ""
    }
}
