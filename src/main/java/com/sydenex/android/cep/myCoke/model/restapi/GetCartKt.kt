/*
 * Builds an OrderItems from this CartItems' description, sku and quantity, passed by position;
 * tradeMark and parentItem default to empty strings and easyOrderItem to null.
 */
@file:JvmName("GetCartKt")

package com.sydenex.android.cep.myCoke.model.restapi

fun CartItems.toOrderItems(
    tradeMark: String = "",
    parentItem: String = "",
    easyOrderItem: Any? = null
): OrderItems {
    return OrderItems(
        this.description,
        tradeMark,
        this.sku,
        this.quantity,
        parentItem,
        easyOrderItem
    )
}
