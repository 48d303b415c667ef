/*
 * Wraps an earlier comparator, and only when it reports a tie does it order the two rows by their
 * brand filter value.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

internal class BrandThenComparator2(private val previous: Comparator<ShoppingCartProductListModel>)
  : Comparator<ShoppingCartProductListModel> {

  override fun compare(left: ShoppingCartProductListModel, right: ShoppingCartProductListModel): Int {
    val result = previous.compare(left, right)
    // The key matches case-insensitively and the first match wins; a missing filter list or key
    // gives null, which sorts first.
    return if (result != 0) result else compareValues(
        left.filter?.firstOrNull { it.key.equals("Brands_en_US", true) }?.value,
        right.filter?.firstOrNull { it.key.equals("Brands_en_US", true) }?.value)
  }
}
