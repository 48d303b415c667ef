/*
 * Callback for the add-to-cart action, bound to the layout in configure.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart

interface OrderBuilderAddToCartSelected {
    fun onAddToCart()
}
