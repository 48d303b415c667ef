package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

/**
 * Comparator instance use for comparing two ShoppingCartProductListModel object based on quantity value in descending order.
 */
class QuantityThenByDescending8(private val comparator: Comparator<ShoppingCartProductListModel>) :
    Comparator<ShoppingCartProductListModel> {
    /**
     * Ties fall to quantity. The arguments are swapped, so larger quantities come first and a null
     * quantity comes last.
     */
    override fun compare(o1: ShoppingCartProductListModel, o2: ShoppingCartProductListModel): Int {
        val result = comparator.compare(o1, o2)
        return if (result != 0) result else compareValues(o2.quantity, o1.quantity)
    }
}
