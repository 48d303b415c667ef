/*
 * Defines a parcelable order line item that can be built from three other item models. Each of
 * those constructors sets unitPrice to zero and uses empty strings for any fields it does not map.
 * The name property returns the description, which is how this class meets the
 * ProductNameComparatorModel contract.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.cep.myCoke.extensions.fixFrenchEntities
import com.sydenex.android.cep.myCoke.model.datamodels.Item
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoItemModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderedItem(
    var articleCode: String,
    var amount: Int,
    val unitPrice: Float,
    var description: String,
    var trademark: String,
    var image: String
) : Parcelable, ProductNameComparatorModel {

    constructor(item: ProductsInfoItemModel) : this(
        articleCode = item.sku,
        amount = item.quantity,
        unitPrice = 0.0f,
        description = item.name,
        trademark = "",
        image = ""
    )

    /**
     * A null item or null fields fall back to empty strings and a zero amount. Only this
     * constructor runs fixFrenchEntities on the description.
     */
    constructor(item: Item?) : this(
        articleCode = item?.sku ?: "",
        amount = item?.quantity ?: 0,
        unitPrice = 0.0f,
        description = (item?.description ?: "").fixFrenchEntities(),
        trademark = item?.tradeMark ?: "",
        image = item?.image ?: ""
    )

    constructor(item: ProposedOrderData) : this(
        articleCode = item.sku,
        amount = item.quantity,
        unitPrice = 0.0f,
        description = item.productDesc,
        trademark = "",
        image = item.imageURL
    )

    /**
     * Prints only the code, amount and price, leaving out the description, trademark and image.
     */
    override fun toString(): String {
        return "OrderedItem{" +
                "articleCode='" + articleCode + '\'' +
                ", amount=" + amount +
                ", unitPrice=" + unitPrice +
                '}'
    }

    override val name: String
        get() = description
}
