/*
 * Holds order data whose string fields are nullable and default to empty, while orderItems has no
 * default and must always be passed.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Order(
    val id: String? = "",
    val orderNumber: String? = "",
    val expectedDeliveryDate: String? = "",
    val createdDate: String? = "",
    val status: String? = "",
    val orderItems: List<OrderItems>?,
)
