/*
 * Defers to an earlier comparator, and when that ends in a tie, compares names in natural order,
 * putting a null name ahead.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

internal class NameThenComparator12(private val previous: Comparator<ShoppingCartProductListModel>)
  : Comparator<ShoppingCartProductListModel> {

  override fun compare(left: ShoppingCartProductListModel, right: ShoppingCartProductListModel): Int {
    val result = previous.compare(left, right)
    return if (result != 0) result else compareValues(left.name, right.name)
  }
}
