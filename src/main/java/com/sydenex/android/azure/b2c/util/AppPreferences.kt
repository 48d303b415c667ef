/*
 * Keeps authentication flags in a private SharedPreferences file: the biometric login status, the
 * keep-me-signed-in checkbox state, the last ACR value and whether to show the alert about custom
 * tabs not being supported. Every write goes through apply, so later reads in the same process see
 * the new value at once while the disk write happens in the background.
 */
package com.sydenex.android.azure.b2c.util

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(private val context: Context) {

    private val appContext: Context = context.applicationContext
    /**
     * The file name joins the "AzureB2C" prefix with the application's className.
     */
    private val appPreferenceName: String = "AzureB2C" + appContext.applicationInfo.className
    private var sharedPreferences = appContext.getSharedPreferences(appPreferenceName, Context.MODE_PRIVATE)

    companion object {
        private const val KEY_ACR_VALUE = "ACRValue"
        private const val KEY_KMSI_SELECTED = "IS_KMSI_Selected"
        private const val KEY_BIOMETRIC_LOGIN_STATUS = "KeyBiometricLoginstatus"
        private const val SHOW_CUSTOM_TABS_NOT_SUPPORTED_CONFIRMATION_ALERT =
            "SHOW_CUSTOM_TABS_NOT_SUPPORTED_CONFIRMATION_ALERT"
    }

    fun saveBiometricStatus(isLoggedIn: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_BIOMETRIC_LOGIN_STATUS, isLoggedIn)
        editor.apply()
    }

    /**
     * A flag that was never stored reads as false.
     */
    fun isBiometricLoggedIn(): Boolean =
        sharedPreferences.getBoolean(KEY_BIOMETRIC_LOGIN_STATUS, false)

    fun getKMSICheckedState(): Boolean = sharedPreferences.getBoolean(KEY_KMSI_SELECTED, false)

    fun setKMSICheckedState(state: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_KMSI_SELECTED, state)
        editor.apply()
    }

    /**
     * A null assignment is ignored and keeps the previous value, so this property can replace the
     * stored value but never clear it.
     */
    var lastAcrValue: String?
        get() = sharedPreferences.getString(KEY_ACR_VALUE, null)
        set(value) {
            if (value != null) {
                val editor = sharedPreferences.edit()
                editor.putString(KEY_ACR_VALUE, value)
                editor.apply()
            }
        }

    /**
     * Reads true until a value has been stored.
     */
    val showCustomTabsNotSupportedConfirmation: Boolean
        get() = sharedPreferences.getBoolean(
            SHOW_CUSTOM_TABS_NOT_SUPPORTED_CONFIRMATION_ALERT,
            true
        )

    /**
     * Stores the inverse of the argument: passing true writes false, so
     * showCustomTabsNotSupportedConfirmation then returns false.
     */
    fun setShowCustomTabNotSupportedConfirmation(dontShowCustomTabsNotSupportedConfirmation: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(
            SHOW_CUSTOM_TABS_NOT_SUPPORTED_CONFIRMATION_ALERT,
            !dontShowCustomTabsNotSupportedConfirmation
        )
        editor.apply()
    }
}
