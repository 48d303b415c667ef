/*
 * Routes named navigation requests to Android intents, and its Boolean result tells whether the
 * request was taken. The base mediator is asked first; otherwise the identifier and argument count
 * pick a branch for opening a web link, viewing a PDF or rebuilding a home-then-cart back stack.
 * Any other combination is logged and returns false.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.loggingsdk.util.LogUtil

import java.util.Locale

class OrderInformationMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        // Identifiers the base mediator handles never reach the branches below.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }

        LogUtil.i("Going $identifier with ${objects.size} parameters")

        when {
            identifier == "TO_BROWSER" && objects.size == 1 -> {
                // The argument must be a String, else the cast throws; true is returned even when
                // no activity resolves the URI and nothing starts.
                val uri = Uri.parse(objects[0] as String)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Checking resolveActivity first keeps startActivity from throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return true
            }

            identifier == "OPEN_PDF" && objects.size == 1 -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Assigning flags replaces any others; the read grant lets the viewer open the
                // content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(objects[0] as Uri, "application/pdf")
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return true
            }

            identifier == "TO_CART" && objects.isEmpty() -> {

                val cartIntent = Intent(context, ShoppingCartActivity::class.java)
                val homeIntent = Intent(context, HomeActivity::class.java)
                // startActivities puts the last intent on top, so the cart opens above home and
                // Back returns to home on the order tab; flags added later still apply to these
                // same intents.
                val bothIntents = arrayOf(homeIntent, cartIntent)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                homeIntent.putExtra("TAB_ITEM", R.id.orderFragment)

                cartIntent.putExtra("reorder flag", true)
                context.startActivities(bothIntents)
                return true
            }

            else -> {
                LogUtil.i(
                    String.format(
                        Locale.getDefault(),
                        "Could not trigger new intent %s and %d parameters",
                        identifier,
                        objects.size
                    )
                )

                LogUtil.i("No Resolving activity found to launch the given intent")
            }
        }
        return false
    }
}
