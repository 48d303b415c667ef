/*
 * Holds one past order's delivery and order dates as strings, plus a mutable ordered quantity.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class PastOrderedDate(
    val deliveryDate: String?,
    val orderDate: String?,
    var orderedQty : Int?
)
