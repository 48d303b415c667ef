/*
 * Looks up cart lines for one SKU, where the "000000" parentItem value marks the base line that
 * findBaseProduct and getBaseQuantity return and every other parentItem marks a line that
 * sumQuantity adds up.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

@StabilityInferred(parameters = 1)
object FilterProduct{
        /**
         * A null or empty list gives 0; lines with SKU "A" and quantities 2 and 3 under
         * non-"000000" parents give 5.
         */
        fun sumQuantity(list: List<ShoppingCartProductListModel>?,productSku :String): Int {
            var quantity = 0
            list?.forEach {
                if(it.sku == productSku && it.parentItem != "000000")
                {
                    quantity += it.quantity
                }
            }
            return quantity
        }

    /**
     * Returns the first base line for the SKU, or null when there is none or the list is null.
     */
    fun findBaseProduct(list: List<ShoppingCartProductListModel>?,productSku :String): ShoppingCartProductListModel? {
        list?.forEach {
            if (it.sku == productSku && it.parentItem == "000000") {
                return it
            }
        }
        return null
    }

    /**
     * Matches like findBaseProduct but gives that line's quantity, with 0 standing for no base
     * line.
     */
    fun getBaseQuantity(list: List<ShoppingCartProductListModel>?,productSku :String): Int {
        list?.forEach {
            if (it.sku == productSku && it.parentItem == "000000") {
                return it.quantity
            }
        }
        return 0
    }
}
