/*
 * Implements the abstract AppDatabase for Room. It creates, drops and validates the single
 * virtual_cart table, tracks changes to it, and lazily builds the one VirtualCartDao_Impl it hands
 * out. Room uses the delegate from createOpenDelegate when the file is opened. createAllTables
 * builds a fresh file, registered migrations run between onPreMigrate and onPostMigrate, and
 * onValidateSchema compares the table on disk with the expected description. onOpen then starts
 * the invalidation tracker that the DAO's LiveData queries depend on.
 */
package com.sydenex.android.cep.base.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
    /**
     * The lazy wrapper builds the DAO on the first getVirtualCartDao call and returns the same
     * instance afterwards; Kotlin's default lazy mode synchronizes that first build.
     */
    private val _virtualCartDao: Lazy<VirtualCartDao> = lazy {
        VirtualCartDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 2 matches the @Database annotation. The first hash is the same value written
        // into room_master_table below, and Room compares the stored value with it on open to
        // detect a schema change made without a version bump.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
                "336d756d283f67be3a8e89859b06caf1", "f602d57f6039e03c1aa8fb196faa3878") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The column list includes the four columns that migration1To2 adds, so a freshly
                // created file and a migrated one are checked against the same expected table.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `virtual_cart` (`name` TEXT NOT NULL, `sku` TEXT NOT NULL, `_netPrice` TEXT NOT NULL, `_unitPrice` TEXT NOT NULL, `_savings` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `tradeMark` TEXT NOT NULL, `parentItem` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `easyOrderKey` TEXT NOT NULL, `easyOrderValue` TEXT NOT NULL, `injectedItemQty` INTEGER NOT NULL, `isEditableItem` INTEGER NOT NULL)")
                // This unique index on sku plus parentItem makes the DAO's IGNORE inserts return
                // -1 for a row that repeats an existing pair.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_virtual_cart_sku_parentItem` ON `virtual_cart` (`sku`, `parentItem`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 holds the identity hash that Room reads back on later opens.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '336d756d283f67be3a8e89859b06caf1')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                // Only the entity table is dropped; room_master_table is left in place.
                connection.execSQL("DROP TABLE IF EXISTS `virtual_cart`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starts change tracking on this connection so the DAO's LiveData queries refresh
                // after writes.
                this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes any full-text-search sync triggers before migrations run.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Builds the expected table description column by column. Each entry records the
                // name, declared type, NOT NULL flag and primary key position, with no default
                // value.
                val _columnsVirtualCart: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsVirtualCart.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("_netPrice", TableInfo.Column("_netPrice", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("_unitPrice", TableInfo.Column("_unitPrice", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("_savings", TableInfo.Column("_savings", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("tradeMark", TableInfo.Column("tradeMark", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("parentItem", TableInfo.Column("parentItem", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("status", TableInfo.Column("status", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // id is the only column with a non-zero primary key position, 1, which matches
                // INTEGER PRIMARY KEY AUTOINCREMENT above.
                _columnsVirtualCart.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("easyOrderKey", TableInfo.Column("easyOrderKey", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("easyOrderValue", TableInfo.Column("easyOrderValue", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("injectedItemQty", TableInfo.Column("injectedItemQty",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVirtualCart.put("isEditableItem", TableInfo.Column("isEditableItem",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysVirtualCart: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesVirtualCart: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesVirtualCart.add(TableInfo.Index("index_virtual_cart_sku_parentItem", true,
                        listOf("sku", "parentItem"), listOf("ASC", "ASC")))
                val _infoVirtualCart: TableInfo = TableInfo("virtual_cart", _columnsVirtualCart,
                        _foreignKeysVirtualCart, _indicesVirtualCart)
                // read inspects the live table. Any difference from the expected description, such
                // as a column, type, nullability or the unique index, makes the comparison below
                // fail.
                val _existingVirtualCart: TableInfo = read(connection, "virtual_cart")
                if (!_infoVirtualCart.equals(_existingVirtualCart)) {
                    // A false result carries an expected-versus-found message, and Room reports it
                    // as an error instead of using the mismatched table.
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                                |virtual_cart(com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel).
                                | Expected:
                                |${_infoVirtualCart}
                                | Found:
                                |${_existingVirtualCart}
                                """.trimMargin())
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only virtual_cart is tracked, with no shadow or view tables, so observers are notified
        // just for writes to that table.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "virtual_cart")
    }

    /**
     * There are no auto migrations or specs; the manual migration in AppDatabase covers version 1
     * to 2.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf()

    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The converters the DAO needs come from VirtualCartDao_Impl, keyed by the DAO interface.
        _typeConvertersMap.put(VirtualCartDao::class,
                VirtualCartDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun clearAllTables() {
        // false states that the schema has no foreign keys, which matches the empty foreign-key
        // set used in validation.
        super.performClear(false, "virtual_cart")
    }

    public override fun getVirtualCartDao(): VirtualCartDao = _virtualCartDao.value
}
