package com.sydenex.android.azure.b2c.utils

/**
 * Public Abstract Class Wrapping an Android Dialog Fragment
 *
 * Must be Implemented correctly by the caller Application
 *
 * **/
 abstract class AzureDialogFragment {

     /**This function will be called when we need to display an alert to the user.*/
     abstract fun showAlert(
         title: String = "",
         description: String = "",
         positiveText: String = "",
         negativeText: String = "",
         showLogo: Boolean = false,
         isCancelable: Boolean = true,
         callback: DialogActionCallback? = null
     )

    /**Dialog action codes*/
    companion object {
        // Plain Int constants rather than an enum, so the compiler checks nothing; the five values
        // must stay distinct for a receiver to tell the actions apart.
        const val ACTION_CLOSE = 1
        const val ACTION_POSITIVE = 2
        const val ACTION_NEGATIVE = 3
        const val ACTION_NO_NEED_TO_SHOW_DIALOG = 4
        const val ACTION_DIALOG_ALREADY_SHOWN_ONCE = 5
    }

    /**this method will dismiss the dialog shown to user */
    abstract fun dismissAlert()
}
