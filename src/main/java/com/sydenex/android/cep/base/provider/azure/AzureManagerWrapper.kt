package com.sydenex.android.cep.base.provider.azure

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.azure.b2c.AzureManager
import com.sydenex.android.azure.b2c.authentication.biometric.BioMetricManager
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.cep.R
import com.sydenex.android.cep.azure.utils.AzureConstant
import com.sydenex.android.cep.base.infrastructure.components.FCAzureLoader
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.microsoft.identity.client.IAccount

/**
 * Routes the app's auth calls to the shared AzureManager. Each result callback runs first, and the
 * biometric helper is reset afterwards, except after silent token fetches.
 */
class AzureManagerWrapper {
    companion object {
        private val b2cScope = AzureConstant.b2cScope
        private val policies = AzureConstant.policies
        private val accountClaimConfigs = AzureConstant.accountClaimConfigs
        private val predefinedErrors = AzureConstant.predefinedErrors

        // Never assigned, so every call hands out a fresh wrapper.
        private val instance: AzureManagerWrapper? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): AzureManagerWrapper {
            // The wrapper has no fields of its own, so a new copy behaves the same as any earlier
            // one.
            return instance ?: AzureManagerWrapper()
        }

        /**
         * The caller gets the account before the biometric helper is reset.
         */
        private fun onAccountLoaded(
            callback: (IAccount?) -> Unit,
            response: IAccount?,
        ) {
            callback(response)
            BioMetricManager.getInstance().resetBiometricHelper()
        }

        private fun onSilentTokenResponse(
            callback: (AuthResponse) -> Unit,
            response: AuthResponse,
        ) {
            callback(response)
        }

        private fun onBiometricSignInResponse(
            callback: (AuthResponse) -> Unit,
            response: AuthResponse,
        ) {
            callback(response)
            BioMetricManager.getInstance().resetBiometricHelper()
        }

        private fun onChangePasswordResponse(
            callback: (AuthResponse) -> Unit,
            response: AuthResponse,
        ) {
            callback(response)
            BioMetricManager.getInstance().resetBiometricHelper()
        }

        private fun onSignInOrSignUpResponse(
            callback: (AuthResponse) -> Unit,
            response: AuthResponse,
        ) {
            callback(response)
            // The acr claim is stored after the callback has run. A missing result, account or
            // claim stores null. The claim must be a String, or the cast throws.
            AzureManager.getInstance().appPreference?.apply {
                lastAcrValue =
                    response.authenticationResult?.account?.claims?.get("acr") as String?
            }
            BioMetricManager.getInstance().resetBiometricHelper()
        }

        private fun onLogoutResponse(
            callback: (AuthResponse) -> Unit,
            response: AuthResponse,
        ) {
            callback(response)
            BioMetricManager.getInstance().resetBiometricHelper()
        }
    }

    /**
     * Registers the msal_config resource with the shared constants. It then installs the shared
     * dialog fragment so the module's alerts use the app's dialog.
     */
    fun initialize(context: Context) {
        AzureManager.getInstance().initializeProject(
            context, R.raw.msal_config,
            scope = b2cScope, claims = accountClaimConfigs,
            policies = policies, error = predefinedErrors,
        )
        AzureManager.getInstance().azureDialogFragment = MCAzureDialogFragment.getInstance()
    }

    fun setLocale() {
        AzureManager.getInstance()
            .setMSALLocale(LocationManager.getSupportedLanguage())
    }

    /**
     * The dialog is bound to the activity before biometric setup, so alerts raised during setup
     * have a host.
     */
    fun initializeBiometric(
        activity: FragmentActivity,
        isBiometricSetupRequired: Boolean = true,
    ) {
        MCAzureDialogFragment.getInstance().setActivity(activity)
        AzureManager.getInstance()
            .initializeBiometric(
                activity,
            )
    }

    fun initBiometricWithoutCallback(activity: FragmentActivity) {
        MCAzureDialogFragment.getInstance().setActivity(activity)
        AzureManager.getInstance().initializeBiometricWithoutCallback(
            activity,
        )
    }

    /** Sets the loader shown by the Azure module */
    fun setDefaultLoader() {
        AzureManager.getInstance().azureLoader = FCAzureLoader()
    }

    /** Clears the stay-signed-in and biometric flags */
    fun clearSessionFlags() {
        // Both calls are skipped when AzureManager has no preferences loaded.
        getAppPreferences()?.setKMSICheckedState(false)
        getAppPreferences()?.saveBiometricStatus(false)
    }

    /**
     * Checks the login status for the given [lastAcrValue].
     *
     * @param lastAcrValue Last accessed policy
     * @param context The context required by MSAL to load the account.
     * @param callback Receives the account, if any.
     */
    fun checkLoginStatus(
        lastAcrValue: String? = getAppPreferences()?.lastAcrValue.orEmpty(),
        context: Context,
        callback: (IAccount?) -> Unit,
    ) {
        // By default this uses the acr value saved by the last sign-in or sign-up.
        AzureManager.getInstance().getLoginStatus(lastAcrValue, context) {
            onAccountLoaded(callback, it)
        }
    }

    fun getAppPreferences(): com.sydenex.android.azure.b2c.util.AppPreferences? {
        return AzureManager.getInstance().appPreference
    }

    /**
     * Fetches an access token silently for [policyId]; null stands for the acr value saved by the
     * last sign-in, as in [checkLoginStatus].
     */
    fun fetchSilentAccessToken(
        policyId: String? = "https://login.app.example/tfp/YOUR_TENANT_ID/B2C_1A_4_MOBILE_SIGNIN/",
        context: Context,
        callback: (AuthResponse) -> Unit,
    ) {
        AzureManager.getInstance().getSilentAccessToken(context, policyId ?: getAppPreferences()?.lastAcrValue.orEmpty()) {
            onSilentTokenResponse(callback, it)
        }
    }

    /**
     * BioMetric Sign In.
     */
    fun signInWithBiometric(
        activity: FragmentActivity,
        biometricMessage: String,
        callback: (AuthResponse) -> Unit,
    ) {
        // The MSAL locale is set before the flow starts, so its screens use the supported
        // language.
        getInstance().setLocale()
        initializeBiometric(activity)

        AzureManager.getInstance().addOutletAction(
            activity,
            biometricMessage,
        ) { response: AuthResponse ->
            onBiometricSignInResponse(callback, response)
        }
    }

    /***
     * BioMetric change the password.
     */
    fun changePassword(
        activity: FragmentActivity,
        biometricMessage: String,
        callback: (AuthResponse) -> Unit,
    ) {
        getInstance().setLocale()
        initializeBiometric(activity)
        AzureManager.getInstance().changePasswordAction(
            activity,
            biometricMessage,
            callback = { response ->
                onChangePasswordResponse(callback, response)
            },
        )
    }

    /**
     * Starts the sign-in or sign-up flow and stores the returned acr claim as the last accessed policy.
     *
     * @param activity  activity in which we need to call
     * @param enableLoginHint Passed on to the Azure module.
     * @param disableGoogle Passed on to the Azure module.
     * @param isSignUpFlow True to start with sign-up.
     */
    fun signInOrSignUp(
        activity: Activity,
        enableLoginHint: Boolean,
        disableGoogle: Boolean,
        isSignUpFlow: Boolean,
        callback: (AuthResponse) -> Unit,
    ) {
        getInstance().setLocale()
        // A saved biometric login is offered through the biometric helper, as in signInWithBiometric. Its prompt reads
        // the activity's view models and intent, so it is set up on the main thread: sign-in runs on an IO coroutine
        // (HomeViewModel.onLoginClick) while HomeActivity.handleIntent still removes the intent's extras.
        (activity as? FragmentActivity)?.let { it.runOnUiThread { initializeBiometric(it) } }
        AzureManager.getInstance().signInORSignUpAction(
            activity,
            enableLoginHint,
            disableGoogle,
            isSignInNavigationRequired = isSignUpFlow,
            callback = { response ->
                onSignInOrSignUpResponse(callback, response)
            },
        )
    }

    fun signIn(
        activity: Activity,
        enableLoginHint: Boolean = false,
        isSignUpFlow: Boolean = false,
        callback: (AuthResponse) -> Unit,
    ) {
        // Google is never disabled on this path.
        signInOrSignUp(
            activity, enableLoginHint, disableGoogle = false, isSignUpFlow, callback,
        )
    }

    /**
     * To logout from Azure
     */
    fun logout(context: Context?) {
        // With a null context nothing runs, including the biometric reset.
        context?.let {
            AzureManager.getInstance().logoutAction(context)
            BioMetricManager.getInstance().resetBiometricHelper()
        }
    }

    fun logoutWithCallback(context: Context?, callback: (AuthResponse) -> Unit) {
        // With a null context the callback is never invoked.
        context?.let {
            AzureManager.getInstance().logoutAction(context) { response ->
                onLogoutResponse(callback, response)
            }
        }
    }
}
