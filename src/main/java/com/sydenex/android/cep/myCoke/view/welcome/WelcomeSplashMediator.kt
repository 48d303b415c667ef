/*
 * Routes navigation requests leaving the splash screen. Any identifier the base mediator handles
 * is done there first. For TO_MY_COKE_HOME, it picks HomeActivity or WelcomeLoginActivity from the
 * stored welcome-shown flag, copies the action and the sign-in flag onto the intent, and starts it
 * as a cleared task. Any other identifier is logged and reported as not handled.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

/**
 * Mediator used for handling all the [Intent] calling from the current screen to the rest of the application from and to this Activity.
 */
class WelcomeSplashMediator : BaseMediator() {

    companion object {}

    override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
        // If the base mediator returns true, the request is treated as handled and none of the
        // local routing runs.
        if (super.navigate(context, identifier, *objects)) return true
        LogUtil.i("Going $identifier with ${objects.size} parameters")
        return when {

            "TO_MY_COKE_HOME" == identifier -> {
                val intent = Intent(context, HomeActivity::class.java)
                val passedAction = objects[0] as String
                // The cart and barcode shortcut actions set both flags, so a shortcut launch
                // always goes to HomeActivity.
                if ("com.sydenex.android.cep.SHORTCUT_OPEN_CART" == passedAction || "com.sydenex.android.cep.BARCODE_SCAN_SHORTCUT_INTENT" == passedAction) {
                    AppPreferences.getInstance().setSkipWelcomeScreen(true)
                    AppPreferences.getInstance().setWelcomeScreenShown(true)
                }
                // For example, on a first launch with the flag not yet set, the target is
                // WelcomeLoginActivity.
                val targetIntent =
                    if (AppPreferences.getInstance().isWelcomeScreenShown()) {
                        Intent(context, HomeActivity::class.java)
                    } else {
                        Intent(context, WelcomeLoginActivity::class.java)
                    }
                when (objects.size) {

                    // The action and extra are copied only when exactly two arguments are given,
                    // which is the form the splash activity sends.
                    2 -> {
                        targetIntent.action = objects[0] as String
                        targetIntent.putExtra("IS_SIGN_PAGE_OPEN", objects[1] as Boolean)
                    }
                }
                // NEW_TASK allows starting from any context. CLEAR_TOP with SINGLE_TOP reuses an
                // existing instance of the target and clears what is above it. TASK_ON_HOME puts
                // the launcher behind the task.
                targetIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                context.startActivity(targetIntent)
                return true
            }
            else -> {
                // Returning false tells the caller the identifier was not handled.
                var msg = "Could not trigger new intent %s and %d parameters"
                msg = String.format(
                    Locale.US, msg, identifier, objects.size
                )
                LogUtil.i(msg)
                false
            }
        }
    }


}
