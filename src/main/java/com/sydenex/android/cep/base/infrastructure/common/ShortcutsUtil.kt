/*
 * Publishes or removes two dynamic launcher shortcuts, one to open the cart and one for barcode
 * scanning. Each shortcut opens WelcomeSplashActivity with its own intent action. updateShortcuts
 * chooses between publishing and removal from the user's profile, and the ids in Constants tie
 * creation and removal together.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.view.welcome.WelcomeSplashActivity

@StabilityInferred(parameters = 1)
object ShortcutsUtil {
    /**
     * Each run block keeps its builder and intent names local. pushDynamicShortcut adds a shortcut
     * or updates the existing one with the same id, so repeated calls never duplicate it.
     */
    fun createShortcuts(context: Context) {
        run {
            val shortcutBuilder = ShortcutInfoCompat.Builder(context, Constants.shortcutOpenCart)
                    .setShortLabel(context.getString(R.string.open_cart_shortcut_short_label))
                    .setLongLabel(context.getString(R.string.open_cart_shortcut_long_label))
                    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_cart))
            val intent = Intent(context, WelcomeSplashActivity::class.java).apply {
                action = "com.sydenex.android.cep.SHORTCUT_OPEN_CART"
                // Assignment replaces the intent's flags, so CLEAR_TASK is the only flag set here.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            shortcutBuilder.setIntents(arrayOf(intent))
            val shortcut = shortcutBuilder.build()

            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        }

        run {
            val builder = ShortcutInfoCompat.Builder(context, Constants.shortcutBarcodeScan)
                    .setShortLabel(context.getString(R.string.barcode_scan_shortcut))
                    .setLongLabel(context.getString(R.string.barcode_scan_shortcut))
                    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_scan))
            val intent = Intent(context, WelcomeSplashActivity::class.java).apply {
                action = "com.sydenex.android.cep.BARCODE_SCAN_SHORTCUT_INTENT"
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            builder.setIntents(arrayOf(intent))
            val shortcut = builder.build()

            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        }
    }


    /**
     * Same as createShortcuts; pushing again overwrites both entries by id.
     */
    fun recreateShortcuts(context: Context) {
        createShortcuts(context)
    }

    fun updateShortcuts(context: Context) {
        // Users with the thirsty persona lose both shortcuts, and everyone else gets them
        // published again.
        if (UserProfileManager.hasThirstyPersona()) {
            val applicationContext = ApplicationEx.getInstance().applicationContext
            removeShortcuts(applicationContext)
        } else {
            createShortcuts(context)
        }
    }

    fun removeShortcuts(context: Context) {
        // Both ids are removed in one call, matching the two created in createShortcuts.
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(Constants.shortcutOpenCart, Constants.shortcutBarcodeScan))
    }

}
