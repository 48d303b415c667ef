/*
 * Shows a full-width dialog saying custom tabs cannot be used, with two buttons. The confirm
 * button saves the checkbox state as the custom-tab confirmation preference, calls the listener's
 * onDismissClicked and dismisses. The store button opens Chrome's app details settings when
 * B2CUtils reports Chrome present, otherwise its store listing, then calls onSettingsClicked and
 * dismisses. The listener lives in the companion object, so whoever shows the dialog sets it there
 * first.
 */
package com.sydenex.android.cep.base.provider.azure

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.sydenex.android.azure.b2c.utils.B2CUtils
import com.sydenex.android.cep.CustomTabsFragmentBinding
import com.sydenex.android.cep.R

class CustomTabsNotSupportedDialogFragment : DialogFragment() {
    private var binding: CustomTabsFragmentBinding? = null
    private val chromePackageName: String = "com.android.chrome"

    /**
     * Google Play store URL for Chrome in play-store application
     */
    private val googlePlayAppUrl = "market://details?id=com.android.chrome"

    /**
     * Google Play store url for Chrome in web-browser
     */
    private val googlePlayBrowserUrl =
        "https://play.google.com/store/apps/details?id=com.android.chrome"

    companion object {
        /**
         * Shared by every instance of the dialog; when null, both buttons still dismiss but notify
         * no one.
         */
        internal var customTabNotSupportedDialogListener: CustomTabNotSupportedDialogListener? = null
    }

    /**
     * Stores the checkbox state in the custom-tabs confirmation preference.
     */
    private fun setConfirmationCheck() {
        // Falls back to false when the binding is null, so an unbound view stores the unchecked
        // state.
        var isChecked = binding?.crmCheckBox?.isChecked ?: false
        // The preference is written only while the fragment is attached to an activity.
        if (activity != null) {
            AzureManagerWrapper.getInstance().getAppPreferences()?.apply {
                setShowCustomTabNotSupportedConfirmation(isChecked)
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FCAlertStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_custom_tabs_not_supported,
            container,
            false
        )
        // Lets observable data in the layout follow this fragment's lifecycle.
        binding?.lifecycleOwner = this
        return binding?.root
    }


    override fun onResume() {
        super.onResume()
        // Stretches the window to the screen width on every resume, with height following the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.crmButton?.setOnClickListener {
            // Saves the choice before notifying the listener and closing.
            setConfirmationCheck()
            customTabNotSupportedDialogListener?.onDismissClicked()
            dismiss()
        }

        binding?.daGoToStoreButton?.setOnClickListener {
            activity?.let {
                // With Chrome installed, the user is sent to its settings page; without it, to its
                // store listing.
                if (B2CUtils.isChromePackagePresent(it)) {
                    try {
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", chromePackageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can show the settings screen; nothing to do.
                    }
                } else {
                    try {
                        // The market URI needs a store app; if none handles it, the same listing
                        // opens as a web page.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayAppUrl)))
                    } catch (e: android.content.ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayBrowserUrl)))
                    }
                }
            }

            // Runs after the navigation attempt, whichever branch was taken.
            customTabNotSupportedDialogListener?.onSettingsClicked()
            dismiss()
        }
    }

    interface CustomTabNotSupportedDialogListener {
        fun onSettingsClicked()
        fun onDismissClicked()
    }
}
