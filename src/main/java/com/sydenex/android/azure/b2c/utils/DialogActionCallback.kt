/*
 * Callback for a dialog's integer action code; B2CUtils treats 2 and 3 as positive and negative.
 */
package com.sydenex.android.azure.b2c.utils

fun interface DialogActionCallback {
    fun onAction(action: Int)
}
