/*
 * Mutable holder for an optional description, null until it is set.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

data class EasyOrder (
    var description: String? = null
)
