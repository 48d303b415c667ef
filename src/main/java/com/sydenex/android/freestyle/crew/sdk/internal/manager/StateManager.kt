/*
 * Keeps the JWT, environment and display name in memory and, once setup has handed over the
 * secured preferences, writes every change to them. Before setup the setters change only the
 * fields. Setup then loads stored values over them wherever a non-empty value is stored. The
 * current environment selects the AppSync configuration resource, the notification base URL and
 * its key.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewEnvironment
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.R
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.freestyle.crew.sdk.internal.util.Utility
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager

/**
 * Holds the SDK state: the JWT, the environment and the display name of the device, kept in
 * secured preferences once setup has run, and the endpoints and keys of each environment.
 */
internal class StateManager {

    /**
     * Null until setup, so the safe calls in the setters skip writing until then.
     */
    private var sharedPreferences: SecuredSharedPrefManager? = null

    var jwt: String? = null
        set(value) {
            field = value
            // A null JWT is stored as an empty string, which setup treats as nothing stored, so a
            // cleared token stays cleared after a restart.
            sharedPreferences?.putString(jwtKey, value.orEmpty())
        }

    var environment: FreestyleCrewEnvironment = FreestyleCrewEnvironment.PROD
        set(value) {
            field = value
            // Stored by enum name, the form that setup compares against.
            sharedPreferences?.putString(environmentKey, value.name)
        }

    var displayName: String? = null
        /**
         * Only storeDisplayName and setup assign this, so it is never set to an empty value.
         */
        private set

    /**
     * Loads the stored state. Values set before setup are kept when nothing is stored for them.
     */
    fun setup(applicationContext: Context) {
        val preferences = SecuredSharedPrefManager(applicationContext)
        sharedPreferences = preferences
        // Utility gets the same preferences instance and stores nothing until this runs.
        Utility.setup(preferences)
        // Assigning through the property runs its setter, which writes the loaded value straight
        // back to preferences.
        preferences.getString(jwtKey).takeIf { it.isNotEmpty() }?.let { jwt = it }
        preferences.getString(displayNameKey).takeIf { it.isNotEmpty() }?.let { displayName = it }
        // A stored value that matches no enum name, including an empty one, leaves the environment
        // as it was, for example a value set before setup.
        FreestyleCrewEnvironment.values().firstOrNull { it.name == preferences.getString(environmentKey) }
            ?.let { environment = it }
    }

    /**
     * A name validated by the system is stored as it is; any other name is stored only once the
     * display name manager has found it valid.
     */
    fun setDisplayName(
        displayNameManager: DisplayNameManager,
        displayName: String?,
        systemValidated: Boolean,
        listener: Listener<String>
    ) {
        AppFlow.fromAppToSDK("Set display name $displayName")
        if (displayName.isNullOrEmpty()) {
            AppFlow.fromSDKToApp("Display name missing")
            listener.onError(FreestyleCrewError.MissingDisplayName())
            return
        }
        // A system-validated name skips DisplayNameManager and is stored and reported at once.
        if (systemValidated) {
            storeDisplayName(displayName)
            listener.onSuccess(displayName)
            return
        }
        // On success the string handed back by the validator is stored, not necessarily the input.
        // On error nothing is stored and the previous name stays.
        displayNameManager.isValid(displayName, object : Listener<String>() {
            override fun onSuccess(result: String) {
                storeDisplayName(result)
                listener.onSuccess(result)
            }

            override fun onError(error: FreestyleCrewError) {
                listener.onError(error)
            }
        })
    }

    private fun storeDisplayName(value: String) {
        displayName = value
        sharedPreferences?.putString(displayNameKey, value)
        AppFlow.fromSDKToApp("Display name set to $value")
    }

    /**
     * This when has no else and must return a value, so it compiles only if these three cases
     * cover every environment.
     */
    fun getAppSyncConfigurationResource(): Int = when (environment) {
        FreestyleCrewEnvironment.QA -> R.raw.awsconfiguration_qa
        FreestyleCrewEnvironment.UAT -> R.raw.awsconfiguration_uat
        FreestyleCrewEnvironment.PROD -> R.raw.awsconfiguration_prod
    }

    fun getNotificationServiceBaseUrl(): String = when (environment) {
        FreestyleCrewEnvironment.QA -> "https://crew-notifications.example/qa/"
        FreestyleCrewEnvironment.UAT -> "https://crew-notifications.example/uat/"
        FreestyleCrewEnvironment.PROD -> "https://crew-notifications.example/prod/"
    }

    fun getNotificationServiceApiKey(): String = when (environment) {
        FreestyleCrewEnvironment.QA -> "crew-notifications-qa"
        FreestyleCrewEnvironment.UAT -> "crew-notifications-uat"
        FreestyleCrewEnvironment.PROD -> "crew-notifications-prod"
    }

    /**
     * Preference keys for the three values. Renaming one leaves what was stored under the old key
     * unread.
     */
    private companion object {
        const val jwtKey = "freestyle.crew.sdk.jwt"
        const val environmentKey = "freestyle.crew.sdk.environment"
        const val displayNameKey = "freestyle.crew.sdk.displayName"
    }
}
