package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

/**
 * Comparator instance use for comparing two ShoppingCartProductListModel object based on UPC value.
 */
class UpcThenBy8(private val comparator: Comparator<ShoppingCartProductListModel>) :
    Comparator<ShoppingCartProductListModel> {
    /**
     * Runs the wrapped comparator first; upc decides only on a tie, and a null upc sorts first.
     */
    override fun compare(o1: ShoppingCartProductListModel, o2: ShoppingCartProductListModel): Int {
        val result = comparator.compare(o1, o2)
        return if (result != 0) result else compareValues(o1.upc, o2.upc)
    }
}
