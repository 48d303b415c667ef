/*
 * Logs the number it is invoked with, then launches the intent given to the constructor, or shows
 * an alert if nothing can handle it. The number itself is only logged and plays no part in the
 * intent.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import android.content.Context
import android.content.Intent

import com.sydenex.android.cep.R

import dialogs.DialogHelper

import kotlin.jvm.internal.Lambda

import logging.AppLogger

internal class CallIntentHandler(
    private val context: Context,
    private val intent: Intent
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(number: String) {
        AppLogger.debug("number is $number")
        val packageManager = context.packageManager
        // Checking resolveActivity first keeps startActivity from throwing
        // ActivityNotFoundException when no app handles the intent. A null package manager also
        // leads to the alert.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
        } else {
            // The alert's title, message and button text all come from string resources.
            DialogHelper.showAlert(
                context,
                context.getString(R.string.phone_call_app_not_found_title),
                context.getString(R.string.phone_call_app_not_found_message),
                context.getString(R.string.ok)
            )
        }
    }
}
