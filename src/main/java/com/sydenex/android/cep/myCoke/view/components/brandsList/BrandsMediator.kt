/*
 * Routes navigation requests by identifier. The base mediator gets the first chance, and otherwise
 * TO_CATALOG opens CatalogActivity. The result tells whether any route fired.
 */
package com.sydenex.android.cep.myCoke.view.components.brandsList

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.Brand
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class BrandsMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        // A route handled by the base class wins and ends the call here.
        if (super.navigate(context, identifier, *objects))  return true
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        when {
            identifier == "TO_CATALOG" && objects.isEmpty() -> {
                context.startActivity(Intent(context, CatalogActivity::class.java))
                return true
            }
            // The single argument must be a Brand or the cast throws. Only its name travels, in
            // the CATALOG_BRAND extra.
            identifier == "TO_CATALOG" && objects.size == 1 -> {
                val intent = Intent(context, CatalogActivity::class.java)
                intent.putExtra("CATALOG_BRAND", (objects[0] as Brand).name)
                context.startActivity(intent)
                return true
            }
        }
        // Any other identifier or argument count ends here and reports false.
        LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))
        return false
    }

    companion object
}
