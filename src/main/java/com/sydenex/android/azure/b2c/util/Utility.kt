/*
 * Guards authentication entry points: each check runs the supplied block only when its condition
 * holds, and otherwise reports an ACTION_ERROR AuthResponse through the callback, so exactly one
 * of the two is invoked. The network checks look at the active network through
 * ConnectivityManager, while isPolicySupported reads the scope and configuration from the
 * AzureManager singleton. A helper also builds a progress dialog from the dialog_progress layout.
 */
package com.sydenex.android.azure.b2c.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.sydenex.android.azure.b2c.AzureManager
import com.sydenex.android.azure.b2c.R
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.azure.b2c.model.AzureB2CError

object Utility {

    /**
     * Only network availability is tested here, and the policy field of the error response is
     * null.
     */
    fun checkISNetworkAndBrowserSupported(
        activity: Activity,
        callback: (AuthResponse) -> Unit,
        block: () -> Unit
    ) {
        /*
        Check if Internet is Available
         */
        if (isInternetAvailable(activity)) {
            block.invoke()
        } else {
            /*
            If Internet not available then return the error
             */
            callback(
                AuthResponse(
                    null,
                    AuthResponse.AuthAction.ACTION_ERROR,
                    null,
                    AzureB2CError.NoInternetError
                )
            )
        }
    }

    /**
     * Behaves like checkISNetworkAndBrowserSupported but accepts any Context instead of an
     * Activity.
     */
    fun checkISNetworkSupported(activity: Context, callback: (AuthResponse) -> Unit, block: () -> Unit) {
        /*
        Check if Internet is Available
         */
        if (isInternetAvailable(activity)) {
            block.invoke()
        } else {
            /*
            If Internet not available then return the error
             */
            callback(
                AuthResponse(
                    null,
                    AuthResponse.AuthAction.ACTION_ERROR,
                    null,
                    AzureB2CError.NoInternetError
                )
            )
        }
    }

    fun getProgressDialog(context: Context, message: String, cancelable: Boolean): AlertDialog {
        val progressDialog = AlertDialog.Builder(context, android.R.style.ThemeOverlay_Material_Dialog)
            .setView(R.layout.dialog_progress)
            .setTitle(null)
            .setCancelable(cancelable)
            .create()
        // findViewById only finds the layout's views once the dialog has been created, and this
        // call ensures that happens before the message is set.
        progressDialog.create()
        val txtMessage = progressDialog.findViewById<TextView>(R.id.txt_message)
        if (txtMessage != null) {
            txtMessage.text = message
        }
        return progressDialog
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q the active network's capabilities are inspected; older versions fall back
        // to NetworkInfo.isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                // A network counts only if it uses cellular, Wi-Fi or Ethernet transport; any
                // other transport, or no active network, gives false.
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else false
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    fun isPolicySupported(policy: String, callback: (AuthResponse) -> Unit, block: () -> Unit) {
        // The SDK counts as initialized only when a scope is set and the MSAL configuration value
        // is non-zero. This is checked before the policy, so an uninitialized SDK reports
        // SDKNotInitializedError even when the policy is empty.
        if (AzureManager.getInstance().getAzureB2CScope().isEmpty() || AzureManager.getInstance().getMsalConfig() == 0) {
            callback.invoke(
                AuthResponse(
                    policy, AuthResponse.AuthAction.ACTION_ERROR, null, AzureB2CError.SDKNotInitializedError
                )
            )
            return
        }

        // Only an empty policy is rejected; any non-empty string is passed on to block.
        if (policy.isEmpty()) {
            callback.invoke(
                AuthResponse(
                    policy, AuthResponse.AuthAction.ACTION_ERROR, null, AzureB2CError.PolicyNotSupportedError
                )
            )
            return
        }
        block.invoke()
    }
}
