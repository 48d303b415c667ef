/*
 * Turns an OrderDetails result into three non-null strings, so callers never deal with a null
 * order or null fields.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.myCoke.model.restapi.OrderDetails

data class CreateOrder(private val createOrderMutation: OrderDetails?) {
    val orderId: String
    val orderDate: String

    val orderReferenceId: String

    /**
     * A null result or any missing field becomes an empty string.
     */
    init {
        orderDate = createOrderMutation?.orderCreateDateTime ?: ""
        orderId = createOrderMutation?.salesforceOrderID ?: ""
        orderReferenceId = createOrderMutation?.orderReferenceNumber ?: ""
    }
}
