/*
 * Provides one shared Room database for the virtual_cart entity and hands out its cart DAO.
 * getDatabase creates the instance at most once per process through buildDataBase, which registers
 * a creation log callback and the version 1 to 2 migration.
 */
package com.sydenex.android.cep.base.infrastructure.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Version 2 must match the highest registered migration target, or Room finds no upgrade path for
 * older files.
 */
@Database(entities = [ShoppingCartProductListModel::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getVirtualCartDao(): VirtualCartDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDataBase(context).also {
                    INSTANCE = it
                }
            }

        private fun buildDataBase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context, AppDatabase::class.java, "mycoke.db"
            ).addCallback(object : Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    LogUtil.i("Database Created")
                }
            }).addMigrations(migration1To2).build()
        }

        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows receive the defaults, so these NOT NULL columns hold an empty
                // string or 0 and match the schema Room validates.
                db.execSQL("ALTER TABLE virtual_cart ADD COLUMN easyOrderKey TEXT DEFAULT '' NOT NULL")
                db.execSQL("ALTER TABLE virtual_cart ADD COLUMN easyOrderValue TEXT DEFAULT '' NOT NULL")

                db.execSQL("ALTER TABLE virtual_cart ADD COLUMN injectedItemQty INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE virtual_cart ADD COLUMN isEditableItem INTEGER DEFAULT 0 NOT NULL")
            }
        }
    }
}
