/*
 * Puts a higher sequence first: a row with sequence 3 precedes one with 1. Equal sequences fall
 * back to ascending name, ignoring case via Locale.ROOT lowercasing.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator

import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListModel

import java.util.Locale

class ProductRelevanceComparator : Comparator<OrderBuilderProductListModel> {
    override fun compare(product1: OrderBuilderProductListModel, product2: OrderBuilderProductListModel): Int {
        if (product2.sequence == product1.sequence) {
            return product1.name.lowercase(Locale.ROOT).compareTo(product2.name.lowercase(Locale.ROOT))
        }
        return product2.sequence.compareTo(product1.sequence)
    }
}
