/*
 * Fixed, user-facing error texts for timeouts, lost connectivity, missing Custom Tabs support,
 * unsupported policies, a missing MSAL account and use before initialization.
 */
package com.sydenex.android.azure.b2c.utils

object ErrorMessage {

    const val ConnectionTimeout = "We are experiencing technical difficulties. Please try again later."
    const val NoInternetError = "Please check your internet connection!"
    const val CustomTabError = "Browser CustomTabs Service is not Supported"
    const val PolicyNotSupported = "Policy is not supported"
    const val MSALAccountNotFound = "MSAL Account not found"
    const val SDKNotInitialized = "SDK is not Initialized"

}
