/*
 * Routes screen changes from the shopping cart by string identifier. navigate first lets
 * BaseMediator handle the identifier and stops if it did. Otherwise it matches one of three
 * identifiers together with an exact argument count, packs the arguments into Intent extras by
 * position, and starts OrderDetailsActivity or CatalogActivity. It returns true once an activity
 * is started, and false after logging when nothing matched.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalModel
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.io.Serializable
import java.util.Locale

class ShoppingCartMediator : BaseMediator() {
    
    companion object {}

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        // Both identifier and count must match: TO_CATALOG_TRADEMARK with two objects falls to
        // else and returns false.
        when {
            "TO_ORDER_DETAILS" == identifier && objects.size == 4 -> {
                val intent = Intent(context, OrderDetailsActivity::class.java)
                with(intent) {
                    // Casts are by position, so a null or wrongly typed argument throws here
                    // instead of returning false.
                    putExtra("CART_ITEM_ORDER_DETAILS_LIST", objects[0] as Serializable)
                    putExtra("SHOPPING_CART_SUBTOTAL_MODEL", objects[1] as ShoppingCartSubtotalModel)
                    putExtra("limited_stock_available", objects[2] as Boolean)
                    // These keys are literal strings that the receiving activity must read with
                    // exactly the same spelling.
                    putExtra("smallets_end_date", objects[3] as String)
                }
                context.startActivity(intent)
                return true
            }
            "TO_CATALOG_TRADEMARK" == identifier && objects.size == 1 -> {
                val intent = Intent(context, CatalogActivity::class.java)
                with(intent) {
                    putExtra("CATALOG_TRADEMARK", objects[0] as String)
                }
                context.startActivity(intent)
                return true
            }
            "TO_CATALOG_BUNDLE_PRODUCTS" == identifier && objects.size == 1 -> {
                val intent = Intent(context, CatalogActivity::class.java)
                with(intent) {
                    putExtra("CATALOG_BUNDLE_PRODUCTS", objects[0] as String)
                }
                context.startActivity(intent)
                return true
            }
            else -> {}
        }
        LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))
        return false
    }
    
}
