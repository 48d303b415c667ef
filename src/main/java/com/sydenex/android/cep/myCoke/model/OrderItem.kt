/*
 * An order line that can be built from several product-list and order models, each secondary
 * constructor mapping its source's fields onto the same ten properties. Fields its source lacks
 * fall back to "" or 0. The name required by ProductNameComparatorModel returns description, so
 * name-based comparison orders items by their description.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListModel
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailsModel
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.EasyOrderItem
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderItem(
    var articleCode: String,
    var amount: Int,
    var image: String,
    var description: String,
    var trademark: String,
    var parentItem: String,
    var easyOrderKey: String = "",
    var easyOrderValue: String = "",
    var injectedItemQty: Int = 0,
    var isEditableItem: Int = 0
) : Parcelable, ProductNameComparatorModel {
    override val name: String
        get() = description

    /**
     * Copies every field, so changing amount or other fields on the copy leaves the source
     * unchanged.
     */
    constructor(item: OrderItem) : this(
        item.articleCode,
        item.amount,
        item.image,
        item.description,
        item.trademark,
        item.parentItem,
        item.easyOrderKey,
        item.easyOrderValue,
        item.injectedItemQty,
        item.isEditableItem
    )

    /**
     * Takes an empty parentItem and the default "" and 0 easy-order fields.
     */
    constructor(item: OrderBuilderProductListModel) : this(item.sku, item.amount, item.productImage, item.description, item.trademark, "")
    /**
     * toInt throws NumberFormatException if amountText is not plain integer text; "3" gives an
     * amount of 3.
     */
    constructor(item: OrderDetailsModel) : this(item.articleCode, item.amountText.toInt(), item.imageUrl, item.name, item.trademark, "")
    /**
     * A null image becomes "".
     */
    constructor(item: ShoppingCartProductListModel) : this(
        item.sku,
        item.quantity,
        item.image ?: "",
        item.name,
        item.tradeMark,
        item.parentItem,
        item.easyOrderKey,
        item.easyOrderValue,
        item.injectedItemQty,
        item.isEditableItem
    )

    /**
     * With no easyOrderItem, key and value are "" and both quantity and editable flag are 0;
     * isEditable true becomes 1, and false or null becomes 0.
     */
    constructor(item: SimulateOrderItem) : this(
        item.sku,
        item.quantity,
        item.image,
        item.description,
        item.trademark,
        item.parentItem,
        item.easyOrderItem?.recommendationSourceKey ?: "",
        item.easyOrderItem?.recommendationSourceValue ?: "",
        item.easyOrderItem?.quantity ?: 0,
        if (item.easyOrderItem?.isEditable == true) 1 else 0
    )
}
