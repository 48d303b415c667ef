/*
 * Holds one display row. The price and amount come in raw and are kept only as ready-made text
 * plus a has-price flag.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails

import com.sydenex.android.cep.myCoke.model.BundleInformationItem
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel
import java.text.DecimalFormat

class OrderDetailsModel(
    override val name: String,
    val imageUrl: String,
    val articleCode: String,
    productAmount: Int,
    unitPrice: Float?,
    val isAvailable: Boolean = true,
    val trademark: String = "",
    val bundleInformationItem: BundleInformationItem?,
    val upc: String = ""
    ) : ProductNameComparatorModel {
    /**
     * The $ is a literal in the pattern, so 2.5 becomes "$2.50"; a null price gives "" and
     * hasUnitPrice false.
     */
    val formattedUnitPrice: String = if (unitPrice != null) DecimalFormat("\$0.00").format(unitPrice) else ""
    val amountText: String = productAmount.toString()
    val hasUnitPrice: Boolean = unitPrice != null
}
