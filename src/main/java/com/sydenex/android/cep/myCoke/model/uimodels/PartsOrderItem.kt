/*
 * Turns a nullable Order into a UI model with non-null strings, mapping each nested order item to
 * a PartsOrderItems.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.Order

data class PartsOrderItem(
    val id: String,
    val orderNumber: String,
    val expectedDeliveryDate: String,
    val createdDate: String,
    val status: String,
    val orderItems: List<PartsOrderItems>?
) {
    /**
     * A null Order or null field becomes an empty string; orderItems is null only if the Order or
     * its item list is null.
     */
    constructor(item: Order?) : this(
        item?.id ?: "",
        item?.orderNumber ?: "",
        item?.expectedDeliveryDate ?: "",
        item?.createdDate ?: "",
        item?.status ?: "",
        item?.orderItems?.map {
            PartsOrderItems(
                it.id ?: "",
                it.trackingNumber ?: "",
                it.orderItemNumber ?: "",
                it.partDescription ?: "",
                it.quantity ?: "",
                it.actualShipDate ?: "",
                it.carrier ?: ""
            )
        }
    )
}
