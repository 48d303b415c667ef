/*
 * Flattens a nested SimulateOrderIngress response into string amounts and items for an order
 * summary, falling back to "0.00" for any missing amount.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.myCoke.extensions.removeLeadingMinus
import com.sydenex.android.cep.myCoke.model.datamodels.SimulateOrderIngress

data class SimulateOrder(
    var items: List<SimulateOrderItem> = emptyList(),
    var subtotal: String = "0.00",
    var deliveryCharges: String = "0.00",
    var taxDeposits: String = "0.00",
    var minimumOrderCharge: String = "0.00",
    var youSaved: String = "0.00",
    var total: String = "0.00",
    var statusFrag: String = "",
) {
    /**
     * Each field reads through the same nullable chain response.data.results, so a null anywhere
     * yields the defaults instead of throwing; a null results gives no items and all amounts
     * "0.00".
     */
    constructor(data: SimulateOrderIngress) : this(
        items = data.response?.data?.results?.lineItems?.map {
            SimulateOrderItem(it)
        } ?: emptyList(),
        subtotal = data.response?.data?.results?.totalProductAfterDiscount ?: "0.00",
        deliveryCharges = data.response?.data?.results?.deliveryCharges ?: "0.00",
        taxDeposits = data.response?.data?.results?.totalTax ?: "0.00",
        minimumOrderCharge = data.response?.data?.results?.minimumOrderQuantityFee ?: "0.00",
        youSaved = data.response?.data?.results?.totalDiscount?.removeLeadingMinus() ?: "0.00",
        total = data.response?.data?.results?.netInvoice ?: "0.00",
        statusFrag = data.response?.data?.results?.statusFlag ?: ""
    )
}
