/*
 * Acts as one process-wide dialog handler for the Azure module, which AzureManagerWrapper
 * installs. showAlert draws the alert with AppUtility on the activity last passed to setActivity
 * and keeps it so dismissAlert can close it; without an activity set, alerts are skipped.
 */
package com.sydenex.android.cep.base.provider.azure

import androidx.fragment.app.FragmentActivity
import com.sydenex.android.azure.b2c.utils.AzureDialogFragment
import com.sydenex.android.azure.b2c.utils.DialogActionCallback
import com.sydenex.android.cep.base.infrastructure.common.AppUtility

/**
 * Shows the Azure module's alerts through the app's dialog.
 */
class MCAzureDialogFragment : AzureDialogFragment() {
    var alertDialog: MCAzureDialogFragmentImpl? = null
    /**
     * Held by the singleton until the next setActivity call replaces it.
     */
    private var activity: FragmentActivity? = null

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    companion object {
        /**
         * Volatile together with the double check below, so all threads see one shared instance.
         */
        @Volatile
        private var instance: MCAzureDialogFragment? = null

        fun getInstance(): MCAzureDialogFragment {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MCAzureDialogFragment()
                    }
                }
            }
            return instance!!
        }
    }

    override fun dismissAlert() {
        // Closes only the most recently shown alert.
        alertDialog?.dismiss()
    }

    override fun showAlert(
        title: String,
        description: String,
        positiveText: String,
        negativeText: String,
        showLogo: Boolean,
        isCancelable: Boolean,
        callback: DialogActionCallback?,
    ) {
        activity?.let {
            alertDialog = AppUtility.showAzureAlertDialog(
                it, title, description, positiveText, negativeText, showLogo, isCancelable, callback
            )
        }
    }
}
