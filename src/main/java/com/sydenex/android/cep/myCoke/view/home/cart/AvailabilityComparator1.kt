/*
 * Orders cart rows by their available value in ascending natural order; compareValues ranks a null
 * value before any non-null one.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

internal class AvailabilityComparator1 : Comparator<ShoppingCartProductListModel> {

  override fun compare(left: ShoppingCartProductListModel, right: ShoppingCartProductListModel): Int {
    return compareValues(left.available, right.available)
  }
}
