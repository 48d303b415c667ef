/*
 * Routes named navigation requests from the dispenser ingredients screen, asking the base mediator
 * first and returning true when either one handles the request. Only TO_PRODUCT_DETAIL with
 * exactly two arguments opens the product detail activity. Every other case logs the request and
 * returns false.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

@StabilityInferred(parameters = 0)
class DispenserIngredientsMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // An identifier that the base class handles never reaches the local cases below.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        return when(identifier) {
            "TO_PRODUCT_DETAIL" -> {
                // The arguments are cast with as?, so a wrong type puts a null extra into the
                // intent instead of failing. The expected order is product, then outlet.
                if (objects.size == 2) {
                    val intent = Intent(context, ProductDetailActivity::class.java)
                    intent.putExtra("PRODUCT", objects[0] as? Product)
                    intent.putExtra("OUTLET", objects[1] as? Outlet)
                    context.startActivity(intent)
                    true
                } else {
                    LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))
                    false
                }
            }
            else -> {
                LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))
                false
            }
        }
    }
}
