/*
 * Exposes the inherited getBrowsers lookup, passing null as its second argument, so B2CUtils can
 * check every browser for Custom Tabs.
 */
package com.sydenex.android.azure.b2c.utils

import android.content.Context

import com.microsoft.identity.common.internal.ui.browser.Browser
import com.microsoft.identity.common.internal.ui.browser.BrowserSelector

internal class CustomBrowserSelector: BrowserSelector() {

    fun getAllBrowsers(context: Context): List<Browser> {
        return getBrowsers(context, null)
    }

}
