/*
 * Adds an ascending name comparison after a wrapped comparator, which makes the final order of
 * tied cart products depend on their names.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

/**
 * Comparator instance use for comparing two ShoppingCartProductListModel object based on name.
 */
class NameThenBy9(private val comparator: Comparator<ShoppingCartProductListModel>) :
    Comparator<ShoppingCartProductListModel> {
    override fun compare(o1: ShoppingCartProductListModel, o2: ShoppingCartProductListModel): Int {
        val result = comparator.compare(o1, o2)
        // Only a 0 from the wrapped comparator reaches this check. "Apple" against "Cola" is
        // negative, and a null name is ordered before any present name.
        return if (result != 0) result else compareValues(o1.name, o2.name)
    }
}
