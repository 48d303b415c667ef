/*
 * Routes navigation requests from the settings area to other screens, keyed by a string identifier
 * plus positional arguments. The base mediator gets the first chance; only if it declines are the
 * settings identifiers tried, most of them with an exact argument count. It returns true once a
 * screen has been started and false when no route matched, so the caller can fall back to other
 * handling.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.webview.WebViewActivity
import com.sydenex.android.cep.myCoke.model.MCUser
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.editNotifications.EditNotificationsActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class SettingsMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // A true result from the base class means it already navigated, so the settings routes are
        // skipped.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        when {
            identifier == "TO_EDIT_NOTIFICATIONS" -> {
                context.startActivity(Intent(context, EditNotificationsActivity::class.java))
            }

            // Expects exactly four arguments in this order: URL string, title string, menu index
            // Int, user; a wrong type throws ClassCastException. Missing names become empty
            // strings, so the list always holds three entries: first name, last name, email.
            identifier == "TO_MC_WEBVIEW" && objects.size == 4 -> {
                val userDetails = arrayListOf<String>()
                val user = objects[3] as MCUser
                userDetails.add(user.firstName ?: "")
                userDetails.add(user.lastName ?: "")
                userDetails.add(user.emailAddress ?: "")
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("URL", objects[0] as String)
                intent.putExtra("TITLE", objects[1] as String)
                intent.putExtra("MENU_INDEX", objects[2] as Int)
                intent.putExtra("USER_DETAIL", userDetails)
                context.startActivity(intent)
            }

            // With any argument count other than one, this falls through to the else branch and
            // returns false.
            identifier == "TO_CHANGE_PASSWORD" && objects.size == 1 -> {
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtra("SETTING_CHANGE_PASSWORD", objects[0] as Boolean)
                context.startActivity(intent)
            }

            identifier == "TO_AZURE_SIGN_IN" && objects.size == 1 -> {
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtra("IS_AZURE_SIGNIN_REQUIRED", objects[0] as Boolean)
                // CLEAR_TOP together with SINGLE_TOP reuses a home activity already on the back
                // stack, finishing the screens above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("TAB_ITEM", R.id.accountFragment)
                context.startActivity(intent)
            }

            else -> {
                LogUtil.i(
                    String.format(
                        Locale.US,
                        "Could not trigger new intent %s and %d parameters",
                        identifier,
                        objects.size
                    )
                )
                // The edit-notifications route accepts any number of arguments; every other
                // unmatched identifier or count ends here.
                return false
            }
        }
        return true
    }

    companion object
}
