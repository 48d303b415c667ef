/*
 * Routes navigation requests by identifier. The base mediator gets the first chance to handle each
 * request. After that, TO_MC_LOGIN with no extra arguments starts LoginActivity. Any other
 * identifier, or the login route with arguments, is logged and reported as unhandled by returning
 * false.
 */
package com.sydenex.android.cep.myCoke.view.components.catalog

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.login.LoginActivity
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class CatalogSignInMediator: BaseMediator() {

    companion object {}

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // A true result from the base class means it handled the route, so nothing below runs.
        if (super.navigate(context, identifier, *objects)) return true
        LogUtil.i("Going $identifier with ${objects.size} parameters")

        when(identifier) {
            "TO_MC_LOGIN" -> {
                // Extra arguments make the login route fall through to the unhandled path.
                if (objects.isEmpty()) {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                    return true
                }
            }
        }

        LogUtil.i("Could not trigger new intent $identifier and ${objects.size} parameters")
        return false
    }
}
