/*
 * Holds one product row for a proposed order: built first from a Product with zero quantities,
 * then rebuilt from itself once a proposed quantity is known.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.Product

data class ProposedOrderData(
        val imageURL: String,
        val productDesc: String,
        val barcode: String,
        val sku: String,
        var quantity: Int = 0,
        val consumptionAverage: Double = 0.toDouble(),
        val proposedOrderQuantity: Int = 0,
        val pastOrders: List<PastOrderedDate> = listOf(),
        val analyticsLabel: String
) {
    /**
     * Starts both quantities at 0 and keeps the product's consumption average; a null
     * analyticsLabel becomes an empty string.
     */
    constructor(
            item: Product,
            pastOrders: List<PastOrderedDate>,
            analyticsLabel: String?) : this(
            item.image,
            item.name,
            item.barcode,
            item.sku,
            0,
            item.consumptionAverage,
            0,
            pastOrders,
            analyticsLabel ?: ""
    )

    /**
     * Writes proposedOrderQuantity into both quantity and proposedOrderQuantity (5 gives 5 and 5);
     * since only quantity is var, later edits leave the proposed figure unchanged.
     */
    constructor(item: ProposedOrderData, proposedOrderQuantity: Int, pastOrders: List<PastOrderedDate>, analyticsLabel: String?) :
            this(item.imageURL,
                    item.productDesc,
                    item.barcode,
                    item.sku,
                    proposedOrderQuantity,
                    item.consumptionAverage,
                    proposedOrderQuantity,
                    pastOrders,
                    analyticsLabel ?: "")
}
