/*
 * Thin wrapper that forwards each cart operation to VirtualCartDao and turns row counts into
 * booleans where callers need a yes or no.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import androidx.lifecycle.LiveData
import com.sydenex.android.cep.base.infrastructure.database.VirtualCartDao
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

class VirtualCartRepository(private val dao: VirtualCartDao) {
    fun saveItems(items: List<ShoppingCartProductListModel>) {
        dao.insertAll(items)
    }

    /**
     * Calls upsertItem, not a delete, and reports true when the DAO returns a positive count.
     */
    fun deleteItem(item: ShoppingCartProductListModel) : Boolean {
        return dao.upsertItem(item) > 0
    }

    /**
     * loadAllItems reads getActive while loadCartItems reads getAll, so the two are not
     * interchangeable.
     */
    fun loadAllItems(): List<ShoppingCartProductListModel> {
        return dao.getActive()
    }

    fun loadCartItems() : List<ShoppingCartProductListModel> {
        return dao.getAll()
    }

    fun observeItems(): LiveData<List<ShoppingCartProductListModel>> = dao.observeAll()
    fun observeQuantity(sku: String): LiveData<Int?> = dao.observeQuantity(sku)

    fun hasItems(): Boolean {
        return dao.countWithEasyOrderValue() > 0
    }

    /**
     * Returns the DAO's upsertAll result as it is, rather than a count comparison.
     */
    fun deleteItems(list : List<ShoppingCartProductListModel>) : Boolean {
        return dao.upsertAll(list)
    }

    fun clearCart() {
        dao.deleteAll()
    }

    /**
     * True when the DAO reports at least one affected row for the given SKUs.
     */
    fun deleteBySkus(skus: List<String>) : Boolean{
        return dao.deleteBySkus(skus) > 0
    }


}
