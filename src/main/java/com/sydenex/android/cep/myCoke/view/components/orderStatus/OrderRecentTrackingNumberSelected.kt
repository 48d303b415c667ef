/*
 * Receives the tracking URL of a tapped tracking-number row.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

interface OrderRecentTrackingNumberSelected {
    fun onLinkSelected(webLink: String)
}
