/*
 * Routes a string identifier plus an argument list to a screen, giving the base mediator the first
 * chance to handle it. Each local route matches both the identifier and an exact argument count.
 * Most routes build one Intent, which is started at the end. The browser, support and FAQ routes
 * start their own activities and return early. The method returns true once something is launched,
 * and false for an unknown identifier, a wrong argument count, or a link no activity can open.
 */
package com.sydenex.android.cep.myCoke.view.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.webview.WebViewActivity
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

class HomeMediator : BaseMediator() {

    companion object {}

    override fun navigate(
        context: Context,
        identifier: String,
        vararg objects: Any?
    ): Boolean {
        // When the base mediator handles the identifier, it has already navigated, so none of the
        // routes below run.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }

        LogUtil.i("Going $identifier with ${objects.size} parameters")

        // The count must match exactly, so "TO_MC_WEBVIEW" with two arguments falls through to the
        // final else and returns false. Arguments of the wrong type throw ClassCastException at
        // the casts.
        val intent: Intent =
            if ("TO_MC_WEBVIEW" == identifier && objects.size == 3) {
                Intent(context, WebViewActivity::class.java).apply {
                    putExtra("URL", objects[0] as String)
                    putExtra("TITLE", objects[1] as String)
                    // The third argument must be an Int; a Long or a null fails this cast.
                    putExtra("MENU_INDEX", objects[2] as Int)
                }
            } else if ("TO_NO_CONNECTION" == identifier && objects.size == 1) {
                Intent(context, NoConnectionActivity::class.java).apply {
                    putExtra("condition type", objects[0] as ConnectionManager.ConditionType)
                }
            } else if ("TO_BROWSER" == identifier && objects.size == 1) {
                val uri = Uri.parse(objects[0] as String)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The link is started only when canHandleIntent returns true; otherwise the method
                // logs and returns false without launching anything.
                if (canHandleIntent(context, intent)) {
                    context.startActivity(intent)
                    return true
                } else {
                    LogUtil.i(String.format(Locale.US, "No activity found to handle intent %s ", intent))
                    return false
                }
            } else if ("TO_MC_SUPPORT" == identifier && objects.size == 0) {
                val supportIntent = Intent(context, SupportActivity::class.java)
                // Two activities are started as one stack. HomeActivity opens on the account tab,
                // with SupportActivity above it, so going back from support lands on that tab.
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity instead of stacking a
                // new one.
                val activities =
                    arrayOf(Intent(context, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        putExtra("TAB_ITEM", R.id.accountFragment)
                    }, supportIntent)

                context.startActivities(activities)
                return true
            } else if ("TO_MC_ORDER_HISTORY" == identifier && objects.size == 0) {
                Intent(context, OrderHistoryActivity::class.java)
            } else if ("TO_MC_PAYMENT_INFORMATION" == identifier && objects.size == 0) {
                Intent(context, MyWalletActivity::class.java)
            } else if ("TO_MC_FAQ" == identifier && objects.size == 0) {
                // Same two-activity stack as the support route, with FAQActivity on top.
                val supportIntent = Intent(context, FAQActivity::class.java)
                val activities =
                    arrayOf(Intent(context, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        putExtra("TAB_ITEM", R.id.accountFragment)
                    }, supportIntent)

                context.startActivities(activities)
                return true
            } else if ("TO_MC_SETTINGS" == identifier && objects.size == 0) {
                Intent(context, SettingsActivity::class.java)
            } else if ("TO_CART" == identifier && objects.size == 0) {
                Intent(context, ShoppingCartActivity::class.java)
            } else {
                // Reached by unknown identifiers and by known identifiers with the wrong count,
                // for example "TO_CART" with one argument.
                val error = String.format(
                    Locale.US,
                    "Could not trigger new intent %s and %d parameters",
                    identifier,
                    objects.size
                )
                LogUtil.i(error)
                return false
            }
        // Only branches that produced an Intent get here; the other branches have already
        // returned.
        context.startActivity(intent)
        return true
    }
}
