/*
 * Shows an alert after a cart sync fails, switching from a retry-only message to a clear-cart
 * choice once the counter stored in AppPreferences reaches the limit checked in
 * isRetryLimitReached. handleSyncFailure picks the dialog from that counter and then updates the
 * counter after either dialog is shown. The clear-cart dialog routes the user's choice through
 * handleDialogAction before the caller's callback sees it. The generic dialog hands the callback
 * straight to the dialog.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager

class CartSyncFailureAlert(val context: Context, val appPreferences: AppPreferences) {
    companion object {
        const val retryLimit = 8

        /**
         * Swaps the action codes 2 and 3 before forwarding them, so the caller's callback receives
         * 3 for a 2 and 2 for a 3; for 1 or any other code the callback is not called at all.
         */
        fun handleDialogAction(callback: FCAlertDialogFragment.DialogActionCallback?, it: Int) {
            when (it) {
                1 -> {
                    // No Action
                }
                2 -> {
                    callback?.onAction(3)

                }
                3 -> {
                    callback?.onAction(2)

                }
                else -> {
                    // No Action
                }
            }
        }
    }

    private fun isRetryLimitReached(): Boolean {
        // The stored counter plus one is compared with 3: a stored 2 gives 3 and the clear-cart
        // alert, while a stored 1 gives 2 and the generic alert.
        return appPreferences.syncAlertCounter + 1 >= 3
    }

    fun resetSyncManager() {
        ShoppingCartSyncManager.setCartSyncedFlag()

    }

    fun handleSyncFailure(callback: FCAlertDialogFragment.DialogActionCallback?) {
        if (isRetryLimitReached()) {
            // reached the limit of consecutive failure counts - ask for explicit user action
            showClearCartAlert(callback)
        } else {
            // still did not reach the limit to present an action alert to the user
            showGenericSyncAlert(callback)
        }
        appPreferences.updateSyncAlertCounter(false)

    }

    private fun showClearCartAlert(callback: FCAlertDialogFragment.DialogActionCallback?) {
        AppUtility.showAlertDialogFragment(
            context as FragmentActivity,
            context.getString(R.string.sorry),
            context.getString(R.string.sync_failed_cart_not_synced),
            context.getString(R.string.clear_cart),
            context.getString(R.string.barcode_scan_footer_try_again),
            false,
            false
        ) { positiveCallback ->
            handleDialogAction(callback, positiveCallback)
        }
    }

    private fun showGenericSyncAlert(callback: FCAlertDialogFragment.DialogActionCallback?) {

        AppUtility.showAlertDialogFragment(
            context as FragmentActivity,
            context.getString(R.string.sorry),
            context.getString(R.string.sync_failed_generic_alert_message),
            context.getString(R.string.barcode_scan_footer_try_again),
            "",
            false,
            false,
            callback
        )
    }
}
