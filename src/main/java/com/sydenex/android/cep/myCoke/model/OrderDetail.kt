/*
 * Groups an order's outlet, delivery date, notes, canister pickup flag, PO number and payment.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.compose.runtime.internal.StabilityInferred

import java.util.ArrayList
import java.util.Date

/**
 * deliveryDateRange defaults to a new empty mutable list for each instance.
 */
@StabilityInferred(parameters = 0)
data class OrderDetail(
    val outlet: Outlet,
    val deliveryDate: Date,
    val deliveryNotes: String,
    val pickupCO2Canister: Boolean,
    val poNumber: String,
    val payment: OrderPayment,
    val deliveryDateRange: ArrayList<Date> = arrayListOf()
)
