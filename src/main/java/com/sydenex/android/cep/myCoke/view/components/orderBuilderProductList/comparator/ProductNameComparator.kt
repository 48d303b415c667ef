/*
 * Orders named items by case-sensitive name, so uppercase letters sort before lowercase ones.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator

class ProductNameComparator : Comparator<ProductNameComparatorModel> {
    override fun compare(product1: ProductNameComparatorModel, product2: ProductNameComparatorModel): Int {
        return product1.name.compareTo(product2.name)
    }
}
