/*
 * Turns a string identifier plus positional arguments into a screen launch for the account area.
 * The base mediator gets the first chance, and if it handles the identifier, nothing here runs.
 * Otherwise each identifier is matched together with an exact argument count, and the arguments
 * are cast to the types that route expects. An Intent is then built and started, and the return
 * value tells the caller whether a screen was launched.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.webview.WebViewActivity
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.faq.FAQActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation.SupportActivity
import com.sydenex.android.cep.myCoke.view.home.noConnection.ConnectionManager
import com.sydenex.android.cep.myCoke.view.home.noConnection.NoConnectionActivity
import com.sydenex.android.cep.myCoke.view.home.settings.SettingsActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class AccountMediator : BaseMediator() {

    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        if (super.navigate(context, identifier, *objects)) {
            return true
        }

        // Every branch that does not return early assigns this, so it is set before the shared
        // startActivity below.
        var intent: Intent

        LogUtil.i("Going $identifier with ${objects.size} parameters")

        // Example: TO_MC_WEBVIEW with two arguments matches no branch and returns false. With
        // three arguments it needs a String, a String and an Int, or the cast throws
        // ClassCastException.
        when {
            "TO_MC_WEBVIEW" == identifier && 3 == objects.size -> {
                intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("URL", objects[0] as String)
                    putExtra("TITLE", objects[1] as String)
                    putExtra("MENU_INDEX", objects[2] as Int)
                }
            }
            "TO_NO_CONNECTION" == identifier && 1 == objects.size -> {
                intent = Intent(context, NoConnectionActivity::class.java).apply {
                    putExtra("condition type", objects[0] as ConnectionManager.ConditionType)
                }
            }
            "TO_BROWSER" == identifier && 1 == objects.size -> {
                // No flags are added on this route. When canHandleIntent reports false, the method
                // returns false without starting anything.
                val uri = Uri.parse(objects[0] as String)
                intent = Intent(Intent.ACTION_VIEW, uri)
                if (!canHandleIntent(context, intent)) {
                    return false
                }
            }
            "TO_MC_SUPPORTLIST" == identifier && 0 == objects.size -> {
                intent = Intent(context, SupportActivity::class.java)
            }
            "TO_MC_ORDER_HISTORY" == identifier && 0 == objects.size -> {
                intent = Intent(context, OrderHistoryActivity::class.java)
            }
            "TO_MC_PAYMENT_INFORMATION" == identifier && 0 == objects.size -> {
                intent = Intent(context, MyWalletActivity::class.java)
            }
            "TO_MC_FAQ" == identifier && 0 == objects.size -> {
                intent = Intent(context, FAQActivity::class.java)
            }
            "TO_MC_SETTINGS" == identifier && 0 == objects.size -> {
                intent = Intent(context, SettingsActivity::class.java)
            }
            "TO_CART" == identifier && 0 == objects.size -> {
                intent = Intent(context, ShoppingCartActivity::class.java)
            }
            "TO_OUTLETS" == identifier && 0 == objects.size -> {
                // The outlets screen is a page of the home screen's navigation graph.
                intent = Intent(context, HomeActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and
                    // drops the screens above it. The intent is delivered to that activity instead
                    // of creating a second copy, and TAB_ITEM carries the outlets fragment id.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("TAB_ITEM", R.id.outletsFragment)
                }
            }

            "TO_PLAYSTORE" == identifier && 1 == objects.size -> {
                val uri = Uri.parse(objects[0] as String)
                intent = Intent(Intent.ACTION_VIEW, uri)
                // This route starts the activity itself and returns, so it never reaches the
                // shared startActivity call. NEW_TASK is added here alongside CLEAR_TOP.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                if (canHandleIntent(context, intent)) {
                    context.startActivity(intent)
                } else {
                    LogUtil.i(String.format(Locale.US, "No activity found to handle intent %s ", intent))
                    return false
                }
                return true
            }


            else -> {
                // An unknown identifier, or a known one with the wrong argument count, ends here.
                LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size))
                return false
            }
        }

        // Only the two ACTION_VIEW routes check resolvability first; the explicit intents are
        // started directly.
        context.startActivity(intent)

        return true
    }

    companion object
}
