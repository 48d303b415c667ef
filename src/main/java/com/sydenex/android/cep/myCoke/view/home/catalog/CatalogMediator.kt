/*
 * Routes catalog navigation requests that BaseMediator does not handle, by identifier, either to
 * the cart screen or to the filters screen with products and filter groups. It returns true only
 * when an activity was started here or by the base class, and logs what it cannot handle.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.FilterGroupModel
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.cep.myCoke.view.home.filters.FiltersActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

@StabilityInferred(parameters = 0)
class CatalogMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        if (super.navigate(context, identifier, *objects)) return true
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        when {
            // Matches only when no extra arguments are passed.
            identifier == "TO_CART" && objects.isEmpty() -> {
                val intent = Intent(context, ShoppingCartActivity::class.java)
                context.startActivity(intent)
                return true
            }

            identifier == "TO_CATALOG_FILTERS" && objects.size == 2 -> {
                if (objects[0] is ArrayList<*>) {
                    val intent = Intent(context, FiltersActivity::class.java)
                    // The lists travel through companion fields, not the intent; the second
                    // argument must also be an ArrayList, or the cast throws.
                    catalogProducts = objects[0] as ArrayList<Product>
                    catalogFilters = objects[1] as ArrayList<FilterGroupModel>
                    (context as AppCompatActivity).startActivityForResult(intent, 0)
                    return true
                }
                return false
            }
        }

        LogUtil.i(
            String.format(
                Locale.US,
                "Could not trigger new intent %s and %d parameters", identifier, objects.size
            )
        )

        return false
    }

    /**
     * Process-wide values that each TO_CATALOG_FILTERS call overwrites.
     */
    companion object {
        var catalogProducts: List<Product> = emptyList()
        var catalogFilters: List<FilterGroupModel> = emptyList()
    }
}
