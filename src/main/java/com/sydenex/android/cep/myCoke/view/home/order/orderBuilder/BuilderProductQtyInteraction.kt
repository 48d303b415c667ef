/*
 * Callbacks that the order builder's product views use to hide items, update quantities by SKU,
 * reset, and report a selected product along with customer flags.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder

import com.sydenex.android.cep.myCoke.model.Product

interface BuilderProductQtyInteraction {
    fun setItemHidden(isHidden: Boolean, index: Int)
    fun updateProductQuantity(sku: String, qty: Int, productName: String, status: Int)
    fun reset()
    fun onProductSelected(product: Product, isCreditBlock: Boolean, isCustomerClass13: Boolean)
}
