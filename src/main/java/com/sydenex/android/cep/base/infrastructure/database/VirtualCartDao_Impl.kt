/*
 * Maps ShoppingCartProductListModel objects to rows of the virtual_cart SQLite table through Room
 * and back, for reads, live observation, inserts, quantity changes and deletes. Every public
 * method runs its SQL through performBlocking on the RoomDatabase given to the constructor. Reads
 * use a read-only connection without a transaction, and writes run inside a write transaction.
 * Inserts go through prebuilt insert adapters held in fields, while the quantity and delete paths
 * prepare statements on the spot and hand them to private helpers in the companion object, which
 * bind arguments, step once and close the statement in a finally block. The three list queries
 * rebuild each entity the same way: nine columns feed the constructor and five more are assigned
 * afterwards.
 */
package com.sydenex.android.cep.base.infrastructure.database

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class VirtualCartDao_Impl(
  __db: RoomDatabase,
) : VirtualCartDao {
  /**
   * Database that every query and transaction goes through; each performBlocking call and both
   * LiveData sources take their connections from it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertAll; on a primary-key or unique conflict, SQLite
   * deletes the old row and inserts the new one.
   */
  private val __insertReplaceAdapterOfShoppingCartProductListModel:
      EntityInsertAdapter<ShoppingCartProductListModel>

  /**
   * Shared by insertIgnore and insertAllIgnore; a row that conflicts is skipped instead of failing
   * the statement.
   */
  private val __insertIgnoreAdapterOfShoppingCartProductListModel:
      EntityInsertAdapter<ShoppingCartProductListModel>

  private val __deleteAdapterOfShoppingCartProductListModel:
      EntityDeleteOrUpdateAdapter<ShoppingCartProductListModel>

  private val __updateAdapterOfShoppingCartProductListModel:
      EntityDeleteOrUpdateAdapter<ShoppingCartProductListModel>
  /**
   * Assigns __db before the adapters; the adapters hold only SQL text and binding code, so none of
   * them touches the database until a method passes in a connection.
   */
  init {
    this.__db = __db
    this.__insertReplaceAdapterOfShoppingCartProductListModel = object :
        EntityInsertAdapter<ShoppingCartProductListModel>() {
      // nullif(?, 0) stores NULL in place of an id of 0; when id is an INTEGER PRIMARY KEY, SQLite
      // then picks a fresh rowid, so an entity with id 0 gets a new row while a nonzero id keeps
      // its value.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `virtual_cart` (`name`,`sku`,`_netPrice`,`_unitPrice`,`_savings`,`quantity`,`tradeMark`,`parentItem`,`status`,`id`,`easyOrderKey`,`easyOrderValue`,`injectedItemQty`,`isEditableItem`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)"

      // Bind indexes 1 to 14 follow the column list in the query text, so a column added or moved
      // there must be added or moved here too; Int fields are widened with toLong because the
      // statement binds integers as Long.
      protected override fun bind(statement: SQLiteStatement, entity: ShoppingCartProductListModel) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.sku)
        statement.bindText(3, entity._netPrice)
        statement.bindText(4, entity._unitPrice)
        statement.bindText(5, entity._savings)
        statement.bindLong(6, entity.quantity.toLong())
        statement.bindText(7, entity.tradeMark)
        statement.bindText(8, entity.parentItem)
        statement.bindLong(9, entity.status.toLong())
        statement.bindLong(10, entity.id.toLong())
        statement.bindText(11, entity.easyOrderKey)
        statement.bindText(12, entity.easyOrderValue)
        statement.bindLong(13, entity.injectedItemQty.toLong())
        statement.bindLong(14, entity.isEditableItem.toLong())
      }
    }
    this.__insertIgnoreAdapterOfShoppingCartProductListModel = object :
        EntityInsertAdapter<ShoppingCartProductListModel>() {
      // Same column list and id handling as the replace adapter; only the conflict clause differs.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `virtual_cart` (`name`,`sku`,`_netPrice`,`_unitPrice`,`_savings`,`quantity`,`tradeMark`,`parentItem`,`status`,`id`,`easyOrderKey`,`easyOrderValue`,`injectedItemQty`,`isEditableItem`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)"

      // Binds exactly as the replace adapter does; keep both bind bodies in step with each other
      // and with their query text.
      protected override fun bind(statement: SQLiteStatement, entity: ShoppingCartProductListModel) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.sku)
        statement.bindText(3, entity._netPrice)
        statement.bindText(4, entity._unitPrice)
        statement.bindText(5, entity._savings)
        statement.bindLong(6, entity.quantity.toLong())
        statement.bindText(7, entity.tradeMark)
        statement.bindText(8, entity.parentItem)
        statement.bindLong(9, entity.status.toLong())
        statement.bindLong(10, entity.id.toLong())
        statement.bindText(11, entity.easyOrderKey)
        statement.bindText(12, entity.easyOrderValue)
        statement.bindLong(13, entity.injectedItemQty.toLong())
        statement.bindLong(14, entity.isEditableItem.toLong())
      }
    }
    this.__deleteAdapterOfShoppingCartProductListModel = object :
        EntityDeleteOrUpdateAdapter<ShoppingCartProductListModel>() {
      protected override fun createQuery(): String =
          "DELETE FROM `virtual_cart` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingCartProductListModel) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfShoppingCartProductListModel = object :
        EntityDeleteOrUpdateAdapter<ShoppingCartProductListModel>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `virtual_cart` SET `name` = ?,`sku` = ?,`_netPrice` = ?,`_unitPrice` = ?,`_savings` = ?,`quantity` = ?,`tradeMark` = ?,`parentItem` = ?,`status` = ?,`id` = nullif(?, 0),`easyOrderKey` = ?,`easyOrderValue` = ?,`injectedItemQty` = ?,`isEditableItem` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingCartProductListModel) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.sku)
        statement.bindText(3, entity._netPrice)
        statement.bindText(4, entity._unitPrice)
        statement.bindText(5, entity._savings)
        statement.bindLong(6, entity.quantity.toLong())
        statement.bindText(7, entity.tradeMark)
        statement.bindText(8, entity.parentItem)
        statement.bindLong(9, entity.status.toLong())
        statement.bindLong(10, entity.id.toLong())
        statement.bindText(11, entity.easyOrderKey)
        statement.bindText(12, entity.easyOrderValue)
        statement.bindLong(13, entity.injectedItemQty.toLong())
        statement.bindLong(14, entity.isEditableItem.toLong())
        statement.bindLong(15, entity.id.toLong())
      }
    }
  }

  // Runs the interface's default implementation inside a write transaction.
  public override fun upsertAll(list: List<ShoppingCartProductListModel>): Boolean =
      performBlocking(__db, false, true) { _ ->
        return@performBlocking super@VirtualCartDao_Impl.upsertAll(list) }

  /**
   * Reads every row with no filter and no ORDER BY, so list order is whatever SQLite returns; an
   * empty table gives an empty list.
   */
  public override fun getAll(): List<ShoppingCartProductListModel> {
    val _sql: String = "select * from virtual_cart"
    // The true and false arguments request a read-only connection and no transaction, which
    // suffices for a single SELECT.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, so `select *` works with
        // any column order; a missing column throws here before any row is read.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfNetPrice: Int = getColumnIndexOrThrow(_stmt, "_netPrice")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "_unitPrice")
        val _columnIndexOfSavings: Int = getColumnIndexOrThrow(_stmt, "_savings")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfTradeMark: Int = getColumnIndexOrThrow(_stmt, "tradeMark")
        val _columnIndexOfParentItem: Int = getColumnIndexOrThrow(_stmt, "parentItem")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEasyOrderKey: Int = getColumnIndexOrThrow(_stmt, "easyOrderKey")
        val _columnIndexOfEasyOrderValue: Int = getColumnIndexOrThrow(_stmt, "easyOrderValue")
        val _columnIndexOfInjectedItemQty: Int = getColumnIndexOrThrow(_stmt, "injectedItemQty")
        val _columnIndexOfIsEditableItem: Int = getColumnIndexOrThrow(_stmt, "isEditableItem")
        // Rows are appended in the order step returns them.
        val _result: MutableList<ShoppingCartProductListModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShoppingCartProductListModel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpQuantity: Int
          // toInt keeps only the low 32 bits, so a stored 4294967297 would come back as 1; values
          // within Int range pass through unchanged.
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpParentItem: String
          _tmpParentItem = _stmt.getText(_columnIndexOfParentItem)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpEasyOrderKey: String
          _tmpEasyOrderKey = _stmt.getText(_columnIndexOfEasyOrderKey)
          val _tmpEasyOrderValue: String
          _tmpEasyOrderValue = _stmt.getText(_columnIndexOfEasyOrderValue)
          val _tmpInjectedItemQty: Int
          _tmpInjectedItemQty = _stmt.getLong(_columnIndexOfInjectedItemQty).toInt()
          val _tmpIsEditableItem: Int
          _tmpIsEditableItem = _stmt.getLong(_columnIndexOfIsEditableItem).toInt()
          // The constructor takes sku before name and does not take the price, savings, tradeMark
          // or id columns. Those five are assigned to the new object below, so a change to the
          // model's constructor means changing this call and those assignments together.
          _item =
              ShoppingCartProductListModel(_tmpSku,_tmpName,_tmpQuantity,_tmpStatus,_tmpParentItem,_tmpEasyOrderKey,_tmpEasyOrderValue,_tmpInjectedItemQty,_tmpIsEditableItem)
          val _tmpNetPrice: String
          _tmpNetPrice = _stmt.getText(_columnIndexOfNetPrice)
          _item._netPrice = _tmpNetPrice
          val _tmpUnitPrice: String
          _tmpUnitPrice = _stmt.getText(_columnIndexOfUnitPrice)
          _item._unitPrice = _tmpUnitPrice
          val _tmpSavings: String
          _tmpSavings = _stmt.getText(_columnIndexOfSavings)
          _item._savings = _tmpSavings
          val _tmpTradeMark: String
          _tmpTradeMark = _stmt.getText(_columnIndexOfTradeMark)
          _item.tradeMark = _tmpTradeMark
          val _tmpId: Int
          // The stored id overwrites whatever value the constructor left in the object.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getAll, limited to status values other than 0; rows with a NULL
   * status are dropped as well, because != against NULL is not true in SQL.
   */
  public override fun getActive(): List<ShoppingCartProductListModel> {
    val _sql: String = "SELECT * from virtual_cart WHERE status != 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfNetPrice: Int = getColumnIndexOrThrow(_stmt, "_netPrice")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "_unitPrice")
        val _columnIndexOfSavings: Int = getColumnIndexOrThrow(_stmt, "_savings")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfTradeMark: Int = getColumnIndexOrThrow(_stmt, "tradeMark")
        val _columnIndexOfParentItem: Int = getColumnIndexOrThrow(_stmt, "parentItem")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEasyOrderKey: Int = getColumnIndexOrThrow(_stmt, "easyOrderKey")
        val _columnIndexOfEasyOrderValue: Int = getColumnIndexOrThrow(_stmt, "easyOrderValue")
        val _columnIndexOfInjectedItemQty: Int = getColumnIndexOrThrow(_stmt, "injectedItemQty")
        val _columnIndexOfIsEditableItem: Int = getColumnIndexOrThrow(_stmt, "isEditableItem")
        val _result: MutableList<ShoppingCartProductListModel> = mutableListOf()
        // Each step moves to the next matching row and returns false after the last one, so no
        // match leaves the list empty.
        while (_stmt.step()) {
          val _item: ShoppingCartProductListModel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpParentItem: String
          _tmpParentItem = _stmt.getText(_columnIndexOfParentItem)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpEasyOrderKey: String
          _tmpEasyOrderKey = _stmt.getText(_columnIndexOfEasyOrderKey)
          val _tmpEasyOrderValue: String
          _tmpEasyOrderValue = _stmt.getText(_columnIndexOfEasyOrderValue)
          val _tmpInjectedItemQty: Int
          _tmpInjectedItemQty = _stmt.getLong(_columnIndexOfInjectedItemQty).toInt()
          val _tmpIsEditableItem: Int
          _tmpIsEditableItem = _stmt.getLong(_columnIndexOfIsEditableItem).toInt()
          _item =
              ShoppingCartProductListModel(_tmpSku,_tmpName,_tmpQuantity,_tmpStatus,_tmpParentItem,_tmpEasyOrderKey,_tmpEasyOrderValue,_tmpInjectedItemQty,_tmpIsEditableItem)
          val _tmpNetPrice: String
          _tmpNetPrice = _stmt.getText(_columnIndexOfNetPrice)
          _item._netPrice = _tmpNetPrice
          val _tmpUnitPrice: String
          _tmpUnitPrice = _stmt.getText(_columnIndexOfUnitPrice)
          _item._unitPrice = _tmpUnitPrice
          val _tmpSavings: String
          _tmpSavings = _stmt.getText(_columnIndexOfSavings)
          _item._savings = _tmpSavings
          val _tmpTradeMark: String
          _tmpTradeMark = _stmt.getText(_columnIndexOfTradeMark)
          _item.tradeMark = _tmpTradeMark
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a LiveData that Room fills by running this query and runs again whenever its
   * invalidation tracker sees a write to virtual_cart; each run builds a new list with the same
   * mapping as getAll.
   */
  public override fun observeAll(): LiveData<List<ShoppingCartProductListModel>> {
    val _sql: String = "select * from virtual_cart"
    // The false argument keeps the query out of a transaction; virtual_cart is the only table
    // whose changes trigger a refresh.
    return __db.invalidationTracker.createLiveData(arrayOf("virtual_cart"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfNetPrice: Int = getColumnIndexOrThrow(_stmt, "_netPrice")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "_unitPrice")
        val _columnIndexOfSavings: Int = getColumnIndexOrThrow(_stmt, "_savings")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfTradeMark: Int = getColumnIndexOrThrow(_stmt, "tradeMark")
        val _columnIndexOfParentItem: Int = getColumnIndexOrThrow(_stmt, "parentItem")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEasyOrderKey: Int = getColumnIndexOrThrow(_stmt, "easyOrderKey")
        val _columnIndexOfEasyOrderValue: Int = getColumnIndexOrThrow(_stmt, "easyOrderValue")
        val _columnIndexOfInjectedItemQty: Int = getColumnIndexOrThrow(_stmt, "injectedItemQty")
        val _columnIndexOfIsEditableItem: Int = getColumnIndexOrThrow(_stmt, "isEditableItem")
        val _result: MutableList<ShoppingCartProductListModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShoppingCartProductListModel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpParentItem: String
          _tmpParentItem = _stmt.getText(_columnIndexOfParentItem)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpEasyOrderKey: String
          _tmpEasyOrderKey = _stmt.getText(_columnIndexOfEasyOrderKey)
          val _tmpEasyOrderValue: String
          _tmpEasyOrderValue = _stmt.getText(_columnIndexOfEasyOrderValue)
          val _tmpInjectedItemQty: Int
          _tmpInjectedItemQty = _stmt.getLong(_columnIndexOfInjectedItemQty).toInt()
          val _tmpIsEditableItem: Int
          _tmpIsEditableItem = _stmt.getLong(_columnIndexOfIsEditableItem).toInt()
          _item =
              ShoppingCartProductListModel(_tmpSku,_tmpName,_tmpQuantity,_tmpStatus,_tmpParentItem,_tmpEasyOrderKey,_tmpEasyOrderValue,_tmpInjectedItemQty,_tmpIsEditableItem)
          val _tmpNetPrice: String
          _tmpNetPrice = _stmt.getText(_columnIndexOfNetPrice)
          _item._netPrice = _tmpNetPrice
          val _tmpUnitPrice: String
          _tmpUnitPrice = _stmt.getText(_columnIndexOfUnitPrice)
          _item._unitPrice = _tmpUnitPrice
          val _tmpSavings: String
          _tmpSavings = _stmt.getText(_columnIndexOfSavings)
          _item._savings = _tmpSavings
          val _tmpTradeMark: String
          _tmpTradeMark = _stmt.getText(_columnIndexOfTradeMark)
          _item.tradeMark = _tmpTradeMark
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * count(*) always yields exactly one row, so the else branch returning 0 is only a fallback.
   * Rows whose easyOrderValue is NULL are not counted, because != against NULL is not true in SQL.
   */
  public override fun countWithEasyOrderValue(): Int {
    val _sql: String = "select count(*) from virtual_cart where easyOrderValue !=''"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the count, the only column the query selects.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites quantity with the given value and sets status to 2 on rows with this sku and
   * parentItem '000000'. It returns how many rows changed, and 0 when none match. Example: two
   * rows share the sku and one of them is under '000000', so the call returns 1.
   */
  public override fun updateQuantity(quantity: Int, sku: String): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE virtual_cart SET quantity =?, status = 2  WHERE sku=? and parentItem = '000000'"
    val _result: Int
    _result = setQuantityBySku(_sql, quantity, sku, _connection)
    _result
  }

  /**
   * Adds to the stored quantity inside SQL instead of reading it first, so no separate read
   * precedes the write. A stored 3 plus 2 gives 5, and a negative argument lowers the value.
   * Status becomes 2 as in updateQuantity, and the return value is the changed-row count.
   */
  public override fun addQuantity(quantity: Int, sku: String): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE virtual_cart SET quantity = quantity + ?, status = 2  WHERE sku=? and parentItem = '000000'"
    val _result: Int
    _result = addQuantityBySku(_sql, quantity, sku, _connection)
    _result
  }

  /**
   * Emits null both when no row matches and when the matching row's quantity is NULL. If several
   * rows match, the statement is stepped once, so only the first row SQLite returns is used.
   */
  public override fun observeQuantity(sku: String): LiveData<Int?> {
    val _sql: String = "Select quantity from virtual_cart where sku =? and parentItem = '000000'"
    return __db.invalidationTracker.createLiveData(arrayOf("virtual_cart"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is bound on every evaluation, so each refresh queries the sku
        // passed to this call.
        _stmt.bindText(_argIndex, sku)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts all items in one write transaction and returns one id per item in list order; Room
   * reports -1 for an item skipped by IGNORE.
   */
  public override fun insertAllIgnore(list: List<ShoppingCartProductListModel>): List<Long> = performBlocking(__db, false, true) { _connection ->
    return@performBlocking insertIgnoreItems(this@VirtualCartDao_Impl, list, _connection) }

  /**
   * Returns the new row's id, or -1 when a conflict caused the insert to be ignored.
   */
  public override fun insertIgnore(item: ShoppingCartProductListModel): Long = performBlocking(__db, false, true) { _connection ->
    return@performBlocking insertIgnoreItem(this@VirtualCartDao_Impl, item, _connection) }

  /**
   * All items are written in one transaction, so an exception partway through leaves none of them
   * committed.
   */
  public override fun insertAll(list: List<ShoppingCartProductListModel>):
      Unit = performBlocking(__db, false, true) { _connection ->
    return@performBlocking insertItemsOrReplace(this@VirtualCartDao_Impl, list, _connection) }

  // Runs the interface's default implementation inside a write transaction.
  public override fun upsertItem(item: ShoppingCartProductListModel): Int = performBlocking(__db, false, true) { _ ->
    return@performBlocking super@VirtualCartDao_Impl.upsertItem(item) }

  /**
   * Builds one ? per sku, so three skus give `in (?,?,?)`, then binds them in list order and
   * returns the number of deleted rows. Duplicate skus match the same rows again without harm. A
   * list longer than SQLite's limit on bound parameters makes prepare throw.
   */
  public override fun deleteBySkus(list: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from virtual_cart where sku in (")
    val _inputSize: Int = list.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    // The SQL is built before the transaction opens because it depends only on the list size.
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _result: Int
      _result = executeUpdateWithList(_sql, list, _connection)
      _result
    }
  }

  /**
   * Removes every row with one statement and returns no count.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from virtual_cart"
    executeSql(_sql, _connection)
  }

  public companion object {
    /**
     * Empty because every column is read and written directly as text or as an integer, with no
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Steps once and ignores the result, which fits statements that return no rows; the statement
     * is closed even if step throws.
     */
    private fun executeSql(sql: String, _connection: SQLiteConnection): Unit {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds each string to placeholders 1 through n in list order, so the list must be the same
     * one whose size set the placeholder count. The return value is the number of rows changed by
     * the statement just stepped.
     */
    private fun executeUpdateWithList(
      sql: String,
      list: List<String>,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in list) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Takes the DAO as _this because a companion function has no receiver through which to reach
     * the private adapter fields.
     */
    private fun insertIgnoreItem(
      _this: VirtualCartDao_Impl,
      item: ShoppingCartProductListModel,
      _connection: SQLiteConnection,
    ): Long = _this.__insertIgnoreAdapterOfShoppingCartProductListModel.insertAndReturnId(_connection, item)

    /**
     * Writes every item with the replace adapter on the caller's connection; the transaction comes
     * from insertAll.
     */
    private fun insertItemsOrReplace(
      _this: VirtualCartDao_Impl,
      list: List<ShoppingCartProductListModel>,
      _connection: SQLiteConnection,
    ): Unit {
      _this.__insertReplaceAdapterOfShoppingCartProductListModel.insert(_connection, list)
    }

    /**
     * Returns ids in the same order as list.
     */
    private fun insertIgnoreItems(
      _this: VirtualCartDao_Impl,
      list: List<ShoppingCartProductListModel>,
      _connection: SQLiteConnection,
    ): List<Long> = _this.__insertIgnoreAdapterOfShoppingCartProductListModel.insertAndReturnIdsList(_connection, list)

    /**
     * Binds quantity at index 1 and sku at index 2, matching the placeholder order in
     * addQuantity's SQL; the returned count covers only the statement just stepped.
     */
    private fun addQuantityBySku(
      sql: String,
      quantity: Int,
      sku: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, quantity.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, sku)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the same way as addQuantityBySku and differs only in the SQL it receives from
     * updateQuantity, so both SQL strings must keep quantity first and sku second.
     */
    private fun setQuantityBySku(
      sql: String,
      quantity: Int,
      sku: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, quantity.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, sku)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
