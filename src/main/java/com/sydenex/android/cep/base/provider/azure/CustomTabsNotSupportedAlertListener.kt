package com.sydenex.android.cep.base.provider.azure

/**
 * Custom alert listener for custom tab not supported dialog fragment
 */
class CustomTabsNotSupportedAlertListener :
    CustomTabsNotSupportedDialogFragment.CustomTabNotSupportedDialogListener {

    /**
     * Function to override on dismiss button clicked action
     */
    lateinit var onDismissAction: () -> Unit

    /**
     * Settings button clicked
     */
    override fun onSettingsClicked() {
        //no-op
    }

    /**
     * Dismiss button clicked
     */
    override fun onDismissClicked() {
        // Throws UninitializedPropertyAccessException if onDismissAction was never assigned before
        // the click.
        onDismissAction()
    }
}
