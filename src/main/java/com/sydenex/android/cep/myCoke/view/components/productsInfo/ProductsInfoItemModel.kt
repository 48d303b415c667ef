/*
 * Holds one product row: sku, quantity, display name, availability and raw price strings. The
 * prices are formatted with toDecimalComma only when they are read. The secondary constructors map
 * three sources onto this row: order line items, past-order details, and simulated order items
 * paired with their product.
 */
package com.sydenex.android.cep.myCoke.view.components.productsInfo

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.extensions.fixFrenchEntities
import com.sydenex.android.cep.myCoke.model.LineItem
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrderItem
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailsModel

class ProductsInfoItemModel(
    val sku: String = "",
    val quantity: Int = 0,
    private val _savings: String = "0.00",
    private var _netPrice: String = "0.00",
    override val name: String,
    var isProductAvailable: Boolean = true,
    var isRegularItem: Boolean = true) : ProductNameComparatorModel {

    val formattedNetPrice: String
        get() = _netPrice.toDecimalComma()

    val formattedSavings: String
        get() = _savings.toDecimalComma()

    constructor(lineItem: LineItem) : this(
        lineItem.sku ?: "",
        lineItem.quantity.toInt(),
        lineItem.adjustments?.getOrNull(0)?.amount?.toDecimalComma() ?: "0.00",
        lineItem.itemNetPrice ?: "0.00",
        (lineItem.description ?: "").fixFrenchEntities(),
        isRegularItem = lineItem.itemNetPrice != "0.00"
    )

    constructor(orderItem: OrderDetailsModel) : this(
        orderItem.articleCode,
        orderItem.amountText.toInt(),
        "0.00",
        "00.00",
        orderItem.name,
        orderItem.isAvailable
    )

    constructor(simulateOrderItem: SimulateOrderItem, product: Product) : this(
        simulateOrderItem.sku,
        simulateOrderItem.quantity,
        simulateOrderItem.savings,
        simulateOrderItem.netPrice,
        product.name,
        simulateOrderItem.isProductAvailable,
        AppUtility.isRootParent(simulateOrderItem.parentItem))

}
