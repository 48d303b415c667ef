/*
 * Declares callbacks for a tracking URL click and for closing.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

interface OnTrackingIdClick {
    fun onTrackingUrlClick(trackingUrl: String)
    fun onClose()
}
