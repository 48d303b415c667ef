/*
 * Chains onto an earlier comparator and, on a tie, compares _netPrice parsed as Double. For
 * example, "9.5" sorts before "10", unlike text order, and unparseable text becomes null and sorts
 * first.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

internal class NetPriceThenComparator10(private val previous: Comparator<ShoppingCartProductListModel>)
  : Comparator<ShoppingCartProductListModel> {

  override fun compare(left: ShoppingCartProductListModel, right: ShoppingCartProductListModel): Int {
    val result = previous.compare(left, right)
    return if (result != 0) result else compareValues(left._netPrice.toDoubleOrNull(), right._netPrice.toDoubleOrNull())
  }
}
