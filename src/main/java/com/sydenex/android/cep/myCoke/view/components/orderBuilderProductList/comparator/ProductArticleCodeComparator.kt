/*
 * Orders rows by sku in case-sensitive string order. A sku that was the text "null" is empty, so
 * it sorts first.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator

import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListModel

class ProductArticleCodeComparator: Comparator<OrderBuilderProductListModel> {
    override fun compare(product1: OrderBuilderProductListModel, product2: OrderBuilderProductListModel): Int {
        return product1.sku.compareTo(product2.sku)
    }
}
