/*
 * Carries an order result's totals, status messages, tracking and payment details. Only shipTo is
 * non-null, so any other field may be absent.
 */
package com.sydenex.android.cep.myCoke.model

data class Subresult(
    val trackingInfo: List<TrackingInfo>?,
    val totalTax: Double?,
    val totalProductAfterDiscount:Double?,
    val totalProduct: Double?,
    val totalDiscount: Double?,
    val statusMessage: List<String>?,
    val shipTo: ShipTo,
    val salesDocumentNumber: String?,
    val responseStatusMessage: List<String>?,
    val responseStatus: String?,
    val paymentMethod: String?
) {
}
