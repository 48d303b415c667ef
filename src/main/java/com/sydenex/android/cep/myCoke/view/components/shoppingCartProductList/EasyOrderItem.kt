/*
 * Carries easy-order recommendation data (source key, source value, quantity, editability). It can
 * be built directly, from a cart row model, or from a LineItems record.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import com.sydenex.android.cep.myCoke.model.datamodels.LineItems

data class EasyOrderItem(

    val recommendationSourceKey: String,

    val recommendationSourceValue: String,

    val quantity: Int,

    val isEditable: Boolean
) {
    /**
     * Only isEditableItem == 1 counts as editable; 0 or any other value gives false.
     */
    constructor(item: ShoppingCartProductListModel) : this(
        recommendationSourceKey = item.easyOrderKey,
        recommendationSourceValue = item.easyOrderValue,
        quantity = item.quantity,
        isEditable = item.isEditableItem == 1
    )

    /**
     * When the LineItems has no easyOrderItem, each field falls back to an empty string, zero or
     * false, so the result never holds null.
     */
    constructor(item: LineItems) : this(
        recommendationSourceKey = item.easyOrderItem?.recommendationSourceKey ?: "",
        recommendationSourceValue = item.easyOrderItem?.recommendationSourceValue ?: "",
        quantity = item.easyOrderItem?.quantity ?: 0,
        isEditable = item.easyOrderItem?.isEditable ?: false
    )
}
