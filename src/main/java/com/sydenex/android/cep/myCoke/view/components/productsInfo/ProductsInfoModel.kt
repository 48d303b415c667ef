/*
 * Holds the totals shown under a product list together with its rows. Each amount is kept as a raw
 * string and formatted with toDecimalComma when it is read. Simulated orders and placed-order
 * details are the two sources; only placed-order details can mark the confirmation screen, and
 * they never carry a savings amount. The has* getters parse an amount and return true only when it
 * is positive.
 */
package com.sydenex.android.cep.myCoke.view.components.productsInfo

import com.sydenex.android.cep.myCoke.extensions.fixFrenchEntities
import com.sydenex.android.cep.myCoke.extensions.toDecimalPoint
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.model.LineItem
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.SimulateOrder

data class ProductsInfoModel(
    val items: List<ProductsInfoItemModel> = listOf(),
    private val _subtotal: String = "0.00",
    private val _deliveryCharges: String = "0.00",
    private val _taxDeposits: String = "0.00",
    private val _minimumOrderCharge: String = "0.00",
    private val youSaved: String? = null,
    private val _total: String = "0.00",
    val isConfirmationScreen: Boolean = false) {

    val hasYouSaved
        get() = youSaved != null && youSaved.isNotEmpty() && youSaved.toFloat() > 0

    val minimumOrderCharge: String
        get() = _minimumOrderCharge.toDecimalComma()

    val subtotal: String
        get() = _subtotal.toDecimalComma()

    val deliveryCharges: String
        get() = _deliveryCharges.toDecimalComma()

    val taxDeposits: String
        get() = _taxDeposits.toDecimalComma()

    val formattedYouSaved: String
        get() = (youSaved ?: "").toDecimalComma()

    val total: String
        get() {
            // Rounded to two decimals using the default locale, so "12.5" becomes "12.50" before
            // toDecimalComma is applied. A non-numeric total throws.
            val strTotal = String.format("%.2f", _total.toDouble())
            return strTotal.toDecimalComma()
        }

    val hasMinimumOrderCharge: Boolean
        get() = minimumOrderCharge.toDecimalPoint().isNotEmpty() && minimumOrderCharge.toDecimalPoint().toFloat() > 0

    /**
     * Totals built from a simulated order are never shown as the confirmation screen.
     */
    constructor(itemsListLocal: ArrayList<ProductsInfoItemModel>, simulateOrder: SimulateOrder) : this(
            itemsListLocal,
            simulateOrder.subtotal,
            simulateOrder.deliveryCharges,
            simulateOrder.taxDeposits,
            simulateOrder.minimumOrderCharge,
            simulateOrder.youSaved,
            simulateOrder.total,
            false)

    /**
     * The net invoice becomes the subtotal, total tax becomes the tax line, and the total after
     * discount becomes the total. Missing amounts fall back to "0.00", and savings stay null, so
     * hasYouSaved is false.
     */
    constructor(orderStatusResult: OrderDetails, isConfirmationScreen: Boolean) : this(
            orderStatusResult.lineItems.filterNotNull().toItemList(),
            orderStatusResult.netInvoice ?: "0.00",
            orderStatusResult.deliveryCharges ?: "0.00",
            orderStatusResult.totalTax ?: "0.00",
            orderStatusResult.minimumOrderQuantityFee ?: "0.00",
            null,
            orderStatusResult.totalProductAfterDiscount ?: "0.00",
            isConfirmationScreen
    )

    companion object {
        // Sorts the line items by their normalized description before mapping them
        private fun List<LineItem>?.toItemList() : ArrayList<ProductsInfoItemModel> {

            // A null list gives an empty result. Sorting a copy leaves the caller's list in its
            // original order.
            val lineItems = (this ?: listOf()).toMutableList()
            // sortBy is stable and places items with a null description first.
            lineItems.sortBy { it.description?.fixFrenchEntities() }

            return ArrayList(lineItems.map { ProductsInfoItemModel(it) } )
        }
    }

}
