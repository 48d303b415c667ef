/*
 * Breaks ties from a wrapped comparator by each product's package type, which is read from its
 * filter list and compared ascending.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.myCoke.model.Filter
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

/**
 * Comparator instance use for comparing two ShoppingCartProductListModel object based on PackageType.
 */
class PackageTypeThenBy4(private val comparator: Comparator<ShoppingCartProductListModel>) :
    Comparator<ShoppingCartProductListModel> {
    override fun compare(o1: ShoppingCartProductListModel, o2: ShoppingCartProductListModel): Int {
        val result = comparator.compare(o1, o2)
        // Returning early skips the filter scan whenever the earlier keys already decide the
        // order.
        if (result != 0) return result
        val package1 = findPackageType(o1.filter)
        val package2 = findPackageType(o2.filter)
        return compareValues(package1, package2)
    }

    /**
     * Returns the value of the first filter whose key matches "Package Type_en_US", ignoring case.
     * A null list or no match gives null, which compareValues places before any found value.
     */
    private fun findPackageType(value: List<Filter>?): String? {
        return value?.find {
            it.key.equals("Package Type_en_US", true)
        }?.value
    }
}
