/*
 * Holds one order line with prices and savings kept as display strings. It can be built from a
 * shopping-cart entry or from a line item, and either way it also builds an EasyOrderItem from the
 * same source. Every field except multipleCheck is mutable, so callers can change it after
 * construction.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.model.datamodels.LineItems
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.EasyOrderItem
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

data class SimulateOrderItem(
    var unitPrice : String = "0.00",
    var savings : String = "0.00",
    var sku : String = "",
    var description : String = "",
    var trademark : String = "",
    var parentItem : String = "",
    var image : String = "",
    var quantity : Int = 0,
    var netPrice : String = "0.00",
    var isProductAvailable:Boolean = true,
    val multipleCheck: Boolean = false,
    var easyOrderItem: EasyOrderItem?
){
    /**
     * Copies only sku and quantity. Prices stay "0.00", text fields stay empty and
     * isProductAvailable stays true.
     */
    constructor(shoppingCartItem: ShoppingCartProductListModel) : this(
        sku = shoppingCartItem.sku,
        quantity = shoppingCartItem.quantity,
        easyOrderItem = EasyOrderItem(shoppingCartItem)
    )

    /**
     * Null fields fall back to the primary constructor's defaults. Savings come only from the
     * first adjustment. Quantity goes through Double and then Int, so 2.7 becomes 2. Image is
     * always empty.
     */
    constructor(lineItem : LineItems): this(
        unitPrice = lineItem.unitPrice ?: "0.00",
        savings = lineItem.adjustments?.elementAtOrNull(0)?.amount?.toDecimalComma() ?: "0.00",
        sku = lineItem.sku?:"",
        description = lineItem.description?:"",
        trademark = lineItem.tradeMark?:"",
        parentItem = lineItem.parentItem?:"",
        image = "",
        quantity = if(lineItem.quantity == null) 0 else
            lineItem.quantity!!.toDouble().toInt(),
        netPrice = lineItem.itemNetPrice?:"0.00",
        multipleCheck = lineItem.multipleCheck?:false,
        isProductAvailable = true,
        easyOrderItem = EasyOrderItem(lineItem)
    )
}
