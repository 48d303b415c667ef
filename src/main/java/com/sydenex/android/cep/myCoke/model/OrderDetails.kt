/*
 * Holds one order's details as ready-to-show values and builds them from a Results response. The
 * secondary constructor reads top-level fields from Results and nested ones from its subresult. It
 * swaps missing strings for empty text and missing lists for empty lists, so callers rarely need
 * null checks.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Every field is non-null except shipTo. The lineItems and trackingInfo lists may still hold null
 * entries.
 */
@StabilityInferred(parameters = 0)
data class OrderDetails(
    val deliveryCharges: String,
    val deliveryDate: String,
    val outletNumber: String,
    val externalOutletNumber: String,
    val accountName: String,
    val deliveryInstructions: String,
    val creditStatus: String,
    val externalReferenceNumber: String,
    val lineItems: List<LineItem?>,
    val minimumOrderQuantityFee: String,
    val netInvoice: String,
    val orderCreateDateTime: String,
    val salesforceOrderID: String,
    val invoicePDF: String,
    val poNumber: String,
    val salesDocumentNumber: String,
    val statusFlag: String,
    val statusMessage: List<String>,
    val paymentMethod: String,
    val canCancelOrder: Boolean,
    val pickupCO2Cannister: Boolean,
    val returnableGlassBottles: Boolean,
    val shipTo: ShipTo?,
    val buyerEmailAddress: String,
    val totalDiscount: String,
    val totalEmptyAmount: String,
    val totalProduct: String,
    val totalProductAfterDiscount: String,
    val totalTax: String,
    val trackingCode: String,
    val trackingSource: String,
    val trackingURL: String,
    val trackingInfo: List<TrackingInfo?>
) {
    /**
     * Some fields have no source in Results. externalOutletNumber, externalReferenceNumber,
     * invoicePDF, statusFlag, buyerEmailAddress and totalEmptyAmount are always empty text, and
     * canCancelOrder, pickupCO2Cannister and returnableGlassBottles are always false. outletNumber
     * is taken from sapId. For the tracking strings, a null subresult, a null or empty list, or a
     * null first entry makes getOrNull or the safe calls yield null, so each becomes empty text.
     * trackingInfo itself keeps every entry.
     */
    constructor(result: Results) : this(
        deliveryCharges = result.deliveryCharges ?: "",
        deliveryDate = result.deliveryDate ?: "",
        outletNumber = result.sapId ?: "",
        externalOutletNumber = "",
        accountName = result.accountName ?: "",
        deliveryInstructions = result.deliveryInstructions ?: "",
        creditStatus = result.creditStatus ?: "",
        externalReferenceNumber = "",
        lineItems = result.lineItems ?: emptyList(),
        minimumOrderQuantityFee = result.minimumOrderQuantityFee ?: "",
        netInvoice = result.netInvoice ?: "",
        orderCreateDateTime = result.orderCreateDateTime ?: "",
        salesforceOrderID = result.salesforceOrderID ?: "",
        invoicePDF = "",
        poNumber = result.poNumber ?: "",
        salesDocumentNumber = result.subresult?.salesDocumentNumber ?: "",
        statusFlag = "",
        statusMessage = result.subresult?.statusMessage ?: emptyList(),
        paymentMethod = result.subresult?.paymentMethod ?: "",
        canCancelOrder = false,
        pickupCO2Cannister = false,
        returnableGlassBottles = false,
        shipTo = result.subresult?.shipTo,
        buyerEmailAddress = "",
        totalDiscount = result.subresult?.totalDiscount.toString(),
        totalEmptyAmount = "",
        totalProduct = result.subresult?.totalProduct.toString(),
        totalProductAfterDiscount = result.subresult?.totalProductAfterDiscount.toString(),
        totalTax = result.subresult?.totalTax.toString(),
        // Tracking fields come from the first tracking entry, if any
        trackingCode = result.subresult?.trackingInfo?.getOrNull(0)?.trackingCode ?: "",
        trackingSource = result.subresult?.trackingInfo?.getOrNull(0)?.trackingSource ?: "",
        trackingURL = result.subresult?.trackingInfo?.getOrNull(0)?.trackingURL ?: "",
        trackingInfo = result.subresult?.trackingInfo ?: emptyList()
    )
}
