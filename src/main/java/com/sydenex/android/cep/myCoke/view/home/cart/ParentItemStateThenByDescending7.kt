package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

/**
 * Comparator instance use for comparing two ShoppingCartProductListModel object based on ParentItemState value in descending order.
 */
class ParentItemStateThenByDescending7(private val comparator: Comparator<ShoppingCartProductListModel>) :
    Comparator<ShoppingCartProductListModel> {
    /**
     * Ties fall to parentItemState. The arguments are swapped, so larger values come first and
     * nulls come last.
     */
    override fun compare(o1: ShoppingCartProductListModel, o2: ShoppingCartProductListModel): Int {
        val result = comparator.compare(o1, o2)
        return if (result != 0) result else compareValues(o2.parentItemState, o1.parentItemState)
    }
}
