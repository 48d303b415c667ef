/*
 * Extends the base mediator with a route that opens the system notification settings page for this
 * app. Identifiers the base class handles are delegated first. Unmatched identifiers, and
 * TO_DEVICE_SETTINGS with arguments, are logged and return false.
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class EditNotificationsMediator : BaseMediator() {
    companion object {
    }

    private val settingsAction = "android.settings.APP_NOTIFICATION_SETTINGS"

    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // Base mediator routes take precedence, so a true result ends the call here.
        if (super.navigate(context, identifier, *objects)) {
            return true
        }

        LogUtil.i("Going $identifier with ${objects.size} parameters")

        when (identifier) {
            "TO_DEVICE_SETTINGS" -> {
                val size = objects.size
                // The route accepts no arguments; any passed objects make it fall through to the
                // failure log.
                if (size == 0) {
                    val intent = Intent().apply {
                        action = settingsAction
                        putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    }
                    context.startActivity(intent)
                    return true
                }
            }
        }

        val message = String.format(Locale.US, "Could not trigger new intent %s and %d parameters", identifier, objects.size)
        LogUtil.i(message)
        return false
    }
}
