/*
 * Routes cart-card navigation. The base mediator gets the first chance, then TO_CART with no extra
 * arguments opens the shopping cart screen. Anything else is logged and reported as not handled.
 */
package com.sydenex.android.cep.myCoke.view.components.dashboard.cartCard

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class CartCardMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        // If the base class handles the identifier, its result wins and nothing below runs.
        if (super.navigate(context, identifier, *objects)) return true
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        when (identifier) {
            "TO_CART" -> if (objects.isEmpty()) {
                val intent = Intent(context, ShoppingCartActivity::class.java)
                context.startActivity(intent)
                return true
            }
            else -> {
            }
        }
        val message = String.format(
            Locale.US,
            "Could not trigger new intent %s and %d parameters",
            identifier,
            objects.size
        )
        LogUtil.i(message)
        return false
    }

    companion object
}
