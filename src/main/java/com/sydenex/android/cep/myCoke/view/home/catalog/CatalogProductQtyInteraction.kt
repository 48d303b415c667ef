/*
 * Callbacks through which catalog rows report quantity edits, focus changes of the quantity field
 * and requests for a product's details.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import com.sydenex.android.cep.myCoke.model.Product

interface CatalogProductQtyInteraction {
    fun onQuantityChanged(sku: String, qty: Int, productName: String, status: Int)
    fun onHiddenChanged(isHidden: Boolean, index: Int)
    fun showProductDetails(
        product: Product,
        isCreditBlock: Boolean,
        isCustomerClass13: Boolean,
        isFSOrdering: Boolean
    )
}
