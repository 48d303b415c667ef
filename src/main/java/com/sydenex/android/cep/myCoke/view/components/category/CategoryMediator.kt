/*
 * Routes category screens by identifier and argument count, after the base mediator has declined.
 * It opens CategoryActivity or CatalogActivity with a category and name path as extras, or the
 * catalog alone when there are no arguments. Anything else is logged and reported as false.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity
import com.sydenex.android.cep.myCoke.view.home.category.CategoryActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class CategoryMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        // objects[0] must be a CategoryModel and objects[1] a String, else the casts throw
        // ClassCastException.
        if ("TO_CATEGORY" == identifier && objects.size == 2) {
            val i = Intent(context, CategoryActivity::class.java)
            i.putExtra("CATALOG_CATEGORY", objects[0] as CategoryModel)
            i.putExtra("CATALOG_CATEGORIES_NAME_LIST", objects[1] as String)
            context.startActivity(i)
            return true
        } else if ("TO_CATALOG" == identifier && objects.size == 2) {
            val i = Intent(context, CatalogActivity::class.java)
            i.putExtra("CATALOG_CATEGORY", objects[0] as CategoryModel)
            i.putExtra("CATALOG_CATEGORIES_NAME_LIST", objects[1] as String)
            context.startActivity(i)
            return true
        } else if ("TO_CATALOG" == identifier && objects.isEmpty()) {
            context.startActivity(Intent(context, CatalogActivity::class.java))
            return true
        }
        LogUtil.i(String.format(Locale.getDefault(), "Could not trigger new intent %s and %d parameters", identifier, objects.size))
        return false
    }

    companion object
}
