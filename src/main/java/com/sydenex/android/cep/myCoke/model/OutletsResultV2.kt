/*
 * Outlet list with status and message; only errors may be null.
 */
package com.sydenex.android.cep.myCoke.model

data class OutletsResultV2(
    val status: String,
    val outlets: List<OutletV2>,
    val message: String,
    val errors: String?
)
