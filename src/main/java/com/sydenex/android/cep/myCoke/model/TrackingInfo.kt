/*
 * Groups a tracking code with its source and URL, and all three strings are required.
 */
package com.sydenex.android.cep.myCoke.model

data class TrackingInfo (
    val trackingCode: String,
    val trackingSource: String,
    val trackingURL: String
)
