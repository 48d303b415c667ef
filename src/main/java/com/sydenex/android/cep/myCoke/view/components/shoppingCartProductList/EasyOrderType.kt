/*
 * Holds the easy-order key strings that the cart adapter compares to choose a tag tint color.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

interface EasyOrderType {
    companion object {
        const val CONTRACTUAL_ITEM = "PRELOAD"
        const val ORDER_SMART = "OS"
        const val RECOMMENDED_ITEM = "ORDPLUS"
    }
}
