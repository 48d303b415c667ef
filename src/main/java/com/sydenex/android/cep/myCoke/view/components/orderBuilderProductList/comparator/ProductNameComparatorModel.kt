/*
 * Exposes only a name, so ProductNameComparator can sort any implementing type.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator

interface ProductNameComparatorModel {
    val name: String
}
