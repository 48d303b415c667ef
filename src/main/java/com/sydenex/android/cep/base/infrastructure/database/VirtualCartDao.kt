/*
 * Declares Room queries for the virtual_cart table and two transactional helpers. The helpers
 * insert rows and, when the unique sku and parentItem index rejects one, change that row's
 * quantity instead. The quantity updates and the quantity observer touch only rows whose
 * parentItem is '000000'.
 */
package com.sydenex.android.cep.base.infrastructure.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

@Dao
interface VirtualCartDao {
    @Query("select * from virtual_cart")
    fun getAll(): List<ShoppingCartProductListModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<ShoppingCartProductListModel>)

    @Query("delete from virtual_cart where sku in (:skus) ")
    fun deleteBySkus(skus: List<String>): Int

    /**
     * Returns the new row id, or -1 when the unique index causes the insert to be ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(item: ShoppingCartProductListModel): Long

    @Query("DELETE from virtual_cart")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllIgnore(items: List<ShoppingCartProductListModel>): List<Long>

    // Inserts the item, or sets the quantity of the existing row when the insert was ignored.
    @Transaction
    fun upsertItem(item: ShoppingCartProductListModel): Int {
        val rowId = insertIgnore(item)
        // The result has two meanings: a new row id after an insert, otherwise the number of rows
        // updated. The count is 0 when the clashing row's parentItem is not '000000'.
        return if (rowId == -1L) updateQuantity(item.quantity, item.sku) else rowId.toInt()
    }

    @Query("UPDATE virtual_cart SET quantity =:qty, status = 2  WHERE sku=:sku and parentItem = '000000'")
    fun updateQuantity(qty: Int, sku: String): Int

    @Query("UPDATE virtual_cart SET quantity = quantity + :qty, status = 2  WHERE sku=:sku and parentItem = '000000'")
    fun addQuantity(qty: Int, sku: String): Int

    @Query("Select quantity from virtual_cart where sku =:sku and parentItem = '000000'")
    fun observeQuantity(sku: String): LiveData<Int?>


    @Query("SELECT * from virtual_cart WHERE status != 0")
    fun getActive(): List<ShoppingCartProductListModel>

    // Inserts all items; for rows that already exist the quantity is added instead.
    @Transaction
    fun upsertAll(list:List<ShoppingCartProductListModel>):Boolean{
        var isAllCartSavedInDb = true
        // Ids come back in list order, so each index ties a -1 to its item. Example: a new sku A
        // with quantity 2 and an existing sku B with quantity 3, stored at 5, give ids [rowId,
        // -1]. B becomes 8 with status 2, and the result stays true unless addQuantity updates no
        // rows.
        val allIds = insertAllIgnore(list)
        allIds.forEachIndexed { index, id->

            if(id==-1L&&index<list.size){
                val updateData = addQuantity(list[index].quantity, list[index].sku)
                if(updateData<=0){
                    isAllCartSavedInDb=false
                }
            }

        }
        return isAllCartSavedInDb
    }

    @Query("select * from virtual_cart")
    fun observeAll(): LiveData<List<ShoppingCartProductListModel>>

    @Query("select count(*) from virtual_cart where easyOrderValue !=''")
    fun countWithEasyOrderValue(): Int

}
