/*
 * Acts as a process-wide front end to Azure AD B2C sign-in: one lazily created instance stores
 * settings in B2CConfiguration and sends every user action to AuthUtil, the biometric manager and
 * the shared preferences. initializeProject has to run first, because it creates appPreference.
 * Until then, biometric checks, the clearing of biometric flags and the saving of the acr value
 * are all skipped without notice. Sign-in goes from signInORSignUpAction to a network and browser
 * check, then to either a biometric prompt or performB2CLogin, and AuthUtil's answer goes to
 * handleLoginResponse. The link, unlink, change password, edit profile and add outlet actions go
 * through performAuthOperation and then performAuthOperationInternal. Each action overwrites
 * currentActivityRef and currentCallback, and onActivityResult later reports through that shared
 * callback.
 */
package com.sydenex.android.azure.b2c

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.azure.b2c.authentication.AuthUtil
import com.sydenex.android.azure.b2c.authentication.B2CConfiguration
import com.sydenex.android.azure.b2c.authentication.biometric.BioMetricManager
import com.sydenex.android.azure.b2c.b2cauthentication.biometric.BioMetricHelper
import com.sydenex.android.azure.b2c.loader.AzureLoader
import com.sydenex.android.azure.b2c.logger.Logger
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.azure.b2c.model.AzureB2CError
import com.sydenex.android.azure.b2c.util.AppPreferences
import com.sydenex.android.azure.b2c.util.Utility
import com.sydenex.android.azure.b2c.utils.AccountClaimConfig
import com.sydenex.android.azure.b2c.utils.AzureDialogFragment
import com.sydenex.android.azure.b2c.utils.B2CPredefinedError
import com.sydenex.android.azure.b2c.utils.B2CScope
import com.sydenex.android.azure.b2c.utils.B2CUtils
import com.sydenex.android.azure.b2c.utils.Policy
import com.sydenex.android.azure.b2c.utils.SecureStore
import com.sydenex.android.azure.b2c.utils.UUID
import com.microsoft.identity.client.IAccount
import java.lang.ref.WeakReference

/**
 * Lint's StaticFieldLeak warning is silenced because the single instance sits in a static field
 * yet keeps UI-related objects such as the loader; the activity itself is only held through a
 * WeakReference.
 */
@SuppressLint("StaticFieldLeak")
class AzureManager private constructor() {
    /**
     * Assigned from outside; while it is null, the loader show and hide calls below do nothing.
     */
    var azureLoader: AzureLoader? = null
    /**
     * Written by signInORSignUpAction and by each policy action, and read through
     * getCurrentActivity; it yields null once the activity has been garbage collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Created only in initializeApp, so it stays null until initializeProject has run.
     */
    var appPreference: AppPreferences? = null
        private set
    /**
     * Assigned only on a successful login in handleLoginResponse; later cancels or errors leave
     * the previous value in place.
     */
    var azureLoginResponse: AuthResponse? = null
        private set
    var azureDialogFragment: AzureDialogFragment? = null
    /**
     * Holds the disableGoogle value from the most recent signInORSignUpAction call.
     */
    var isGoogleDisabled = false
        private set
    /**
     * Holds the isSignInNavigationRequired argument of the most recent signInORSignUpAction call.
     */
    var isSignUpNavigationFlowRequired = false
        private set
    /**
     * Starts as a no-op, so onActivityResult can call it before any action has run; each action
     * replaces it, so only the latest caller is answered there.
     */
    var currentCallback: (AuthResponse) -> Unit = {}
        private set

    // Init Code Starts from Here
    companion object {
        @Volatile
        private var instance: AzureManager? = null

        /**
         * The fast path reads the field without locking; the lock is only taken while no instance
         * exists yet.
         */
        fun getInstance(): AzureManager =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                instance ?: AzureManager().also { instance = it }
            }
    }

    // Setup Application = Provide None Optional Values
    fun initializeProject(context: Context, msalConfig: Int, scope: B2CScope,
                          claims: List<AccountClaimConfig>,
                          policies: List<Policy>,
                          error: List<B2CPredefinedError> = emptyList()
    ) {
        // Settings are stored before logging and preferences are set up; initializeApp is the step
        // that makes appPreference non-null.
        B2CConfiguration.setConfig(msalConfig,scope, claims, policies,error)
        initializeLogs(context)
        initializeApp(context)
    }

    // Update/Change or set Value for MSAL Configuration
    fun setMSALConfig(msalConfig: Int) {
        // Zero is treated as "no value" and ignored, so the stored configuration stays in place;
        // the setters below likewise ignore empty input, so they cannot clear a value.
        if (msalConfig != 0) {
            B2CConfiguration.setMSALConfig(msalConfig)
        }
    }

    // Update/Change or set Value for MSAL Locale
    fun setMSALLocale(lang: String = "") {
        if (lang.isNotEmpty()) {
            B2CConfiguration.setMSALLocale(lang)
        }
    }

    // Update/Change or set Value for Scope
    fun setAzureScope(scope: B2CScope) {
        if (scope.value.isNotEmpty()) {
            B2CConfiguration.setAzureScope(scope)
        }
    }

    // Update/Change or set Value for Policies
    fun setAzurePolicies(policy: List<Policy>) {
        if (policy.isNotEmpty()) {
            B2CConfiguration.setAzurePolicies(policy)
        }
    }

    // Update/Change or set Value for Account Claims
    fun setAzureAccountClaims(claims: List<AccountClaimConfig>) {
        if (claims.isNotEmpty()) {
            B2CConfiguration.setAzureAccountClaim(claims)
        }
    }

    // Update/Change or set Value for Account Error Codes
    fun setAzureAccountErrorCode(error: List<B2CPredefinedError>) {
        if (error.isNotEmpty()) {
            B2CConfiguration.setB2CAccountErrorCode(error)
        }
    }

    // Get Login Status
    fun getLoginStatus(lastAcrValue: String? = null, context: Context, callback: (IAccount?) -> Unit) {
        // When offline, the callback gets null at once, the same answer as a signed-out user, so
        // the caller cannot tell the two apart.
        if (Utility.isInternetAvailable(context)) {
            AuthUtil.instance.isLoggedIn(lastAcrValue, context, callback)
        } else {
            callback(null)
        }
    }

    fun createMsalAccount(context: Context, callback: (AuthResponse) -> Unit) {
        // The callback is stored before being passed on; the stored and the passed function are
        // the same object.
        this.currentCallback = callback
        AuthUtil.instance.checkAndCreateMsalAccount(context, this.currentCallback)
    }

    /**
     * Same callback handling as createMsalAccount: the new callback becomes currentCallback and is
     * the one handed to AuthUtil.
     */
    fun getSilentAccessToken(
        context: Context,
        policyResourceID: String,
        callback: (AuthResponse) -> Unit
    ) {
        this.currentCallback = callback
        AuthUtil.instance.acquireTokenSilentAsync(
            context,
            policyResourceID,
            this.currentCallback
        )
    }

    // This method will sign in to the application.
    fun signInORSignUpAction(activity: Activity,
                             enableLoginHint: Boolean = false,
                             disableGoogle: Boolean = false,
                             isMsalAccountCheckRequired: Boolean = true,
                             isSignInNavigationRequired: Boolean = false,
                             callback: (AuthResponse) -> Unit
    ) {
        // These four fields are recorded before the network check, so they change even when that
        // check stops the flow.
        this.isGoogleDisabled = disableGoogle
        this.currentActivityRef = WeakReference(activity)
        this.currentCallback = callback
        this.isSignUpNavigationFlowRequired = isSignInNavigationRequired

        // The block runs only when Utility's check allows it, and the callback is passed to that
        // check as well. The biometric path is taken only if appPreference exists and reports a
        // biometric login and no sign-in navigation was asked for. On that path the callback is
        // not called here, and the prompt runs on the main thread after 500 ms with the activity
        // captured by the lambda.
        Utility.checkISNetworkAndBrowserSupported(activity, currentCallback) {
            // Biometric
            if (appPreference?.isBiometricLoggedIn() == true && !isSignInNavigationRequired) {
                // If user is biometric enabled, show prompt
                Handler(Looper.getMainLooper()).postDelayed({
                    val biometricManager = BioMetricManager.getInstance()
                    biometricManager.checkForBioMetricAuthentication(
                        activity.getString(R.string.biometric_prompt_authenticate),
                        activity
                    )
                }, 500)
            } else {
                // Always uses the sign-in/sign-up policy; isMsalAccountCheckRequired keeps its
                // caller-side default of true here.
                performB2CLogin(activity, enableLoginHint,
                    B2CConfiguration.signInSignUpPolicy,
                    disableGoogle,
                    isMsalAccountCheckRequired,
                    isSignInNavigationRequired,
                    callback)
            }
        }
    }

    fun getAzureAccountClaims(): List<AccountClaimConfig> {
        return B2CConfiguration.azureAccountClaims
    }

    fun getAzureB2CPolicies(): List<Policy> {
        return B2CConfiguration.azureB2CPolicies
    }

    /**
     * Returns the scope as a list of strings, although setAzureScope takes a B2CScope.
     */
    fun getAzureB2CScope(): List<String> {
        return B2CConfiguration.azureB2CScope
    }

    fun getAzureAccountErrorCode(): List<B2CPredefinedError> {
        return B2CConfiguration.azureAccountErrorCode
    }

    // Init SDK stuff
    private fun initializeApp(context: Context) {
        // Preferences are created before the secure store is set up; both need the Context given
        // to initializeProject.
        appPreference = AppPreferences(context)
        SecureStore.setupStore(context)
    }

    /**
     * Differs from initializeBiometric only in passing false as the third setup argument. It does
     * nothing when the activity is null or initializeProject has not yet created appPreference.
     */
    fun initializeBiometricWithoutCallback(activity: FragmentActivity?) {
        activity?.let {
            appPreference?.let { pref ->
                val biometricManager = BioMetricManager.getInstance()
                biometricManager.setup(it, pref, false)
            }
        }
    }

    /**
     * Does nothing when the activity is null or appPreference has not been created yet.
     */
    fun initializeBiometric(activity: FragmentActivity?) {
        activity?.let {
            appPreference?.let { pref ->
                val biometricManager = BioMetricManager.getInstance()
                biometricManager.setup(it, pref)
            }
        }
    }

    /**
     * Returns the manager's singleton, so every caller shares the same biometric state.
     */
    fun getBiometricManager(): BioMetricManager {
        return BioMetricManager.getInstance()
    }

    fun getMsalConfig(): Int {
        return B2CConfiguration.getMsalConfig()
    }

    /**
     * UUID is this project's own class from the utils package, not java.util.UUID.
     */
    fun getUUID(): String {
        return UUID.getInstance().getUUID()
    }

    fun getMsalLocale():String{
        return B2CConfiguration.azureB2CLocale
    }

    // This method will logout from the application
    fun logoutAction(context: Context) {
        // When offline, logout is skipped without notice; this overload has no callback to report
        // that.
        if (Utility.isInternetAvailable(context)) {
            AuthUtil.instance.performLogout(context)
        }
    }

    // This method will logout from the application
    fun logoutAction(context: Context, callback: (AuthResponse) -> Unit) {
        this.currentCallback = callback
        Utility.checkISNetworkSupported(context,callback){
            // The loader is shown before the logout request and hidden in its response before the
            // caller is notified.
            this.setTestLoaderVisiblity()
            AuthUtil.instance.performLogout(context) { response ->
                this.setTestLoaderVisiblityHide()
                callback(response)
            }
        }
    }

    // Logging is only switched on through enableLogs
    private fun initializeLogs(context: Context) {
    }

    fun enableLogs(context: Context) {
        Logger.initializeLogs(context)
    }

    fun disableLogs(context: Context) {
        Logger.disableLogs(context)
    }

    /**
     * Null if no action has stored an activity yet or the activity has been collected.
     */
    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    fun setTestLoaderVisiblity() {
        this.azureLoader?.show()
    }

    fun setTestLoaderVisiblityHide() {
        this.azureLoader?.hide()
    }

    /** Perform all the Authentication Related */
    private fun performAuthOperation(
        activity: Activity, policyResourceID: String, biometricString: String = "",
        disableGoogle: Boolean = false, isBiometricCheckRequired: Boolean = true,
        callback: (AuthResponse) -> Unit
    ) {
        // Outer step for the policy actions. When biometric login is active it first asks the user
        // to give it up; otherwise it goes straight to performAuthOperationInternal.
        Utility.checkISNetworkAndBrowserSupported(activity, callback) {
            if (isBiometricCheckRequired) {
                // A missing biometric helper counts as false, so no removal dialog is shown.
                if (getBiometricManager().getBiometricHelper()?.isAppAuthenticatedWithBioMetricAlready() == true) {
                    B2CUtils.showAlertWithTwoButtons(activity, activity.getString(R.string.biometric_removal_title)
                        , biometricString,
                        activity.getString(R.string.continue_text),
                        activity.getString(R.string.cancel), listener = { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // If Selecting Continue, Remove Biometric
                                appPreference?.saveBiometricStatus(false)
                                // After Continue, the biometric and KMSI flags are cleared. The
                                // call below repeats the whole method with the same arguments, so
                                // the network and biometric checks run again; whether the dialog
                                // comes back depends on the helper reading the cleared preference.
                                appPreference?.setKMSICheckedState(false)

                                // Proceed Flow Forward
                                performAuthOperation(activity, policyResourceID,
                                    biometricString,
                                    disableGoogle, isBiometricCheckRequired,
                                    callback)
                            } else {
                                // If Canceled, Stop the Flow here
                                callback(AuthResponse(null,
                                    AuthResponse.AuthAction.ACTION_ERROR, null,
                                    AzureB2CError.ConnectionTimeoutError))
                            }
                        })
                    // Returns from the check lambda only, so performAuthOperationInternal is
                    // skipped until the dialog is answered. If the dialog is dismissed, the caller
                    // gets ACTION_ERROR rather than ACTION_CANCEL.
                    return@checkISNetworkAndBrowserSupported
                }
            }
            performAuthOperationInternal(
                activity, policyResourceID,
                disableGoogle,
                callback)
        }
    }

    private fun performAuthOperationInternal(
        activity: Activity, policyResourceID: String,
        disableGoogle: Boolean,
        callback: (AuthResponse) -> Unit
    ) {
        // The loader is shown only after the policy check passes, and every branch below hides it
        // before calling back.
        Utility.isPolicySupported(policyResourceID, callback) {
            setTestLoaderVisiblity()
            AuthUtil.instance.performAuthenticatedOperation(
                activity, disableGoogle, policyResourceID
            ) { response ->
                when {
                    // The branches are tested in order, and cancel comes first. A change password
                    // success and an unlink of the logged-in account return without saving the acr
                    // claim. An unlink success for some other account falls through to the general
                    // success branch, which does update lastAcrValue.
                    response.action == AuthResponse.AuthAction.ACTION_CANCEL -> {
                        this.setTestLoaderVisiblityHide()
                        callback(response)
                    }

                    // The policy IDs are compared ignoring case.
                    B2CConfiguration.changePasswordPolicy.equals(response.policyResourceID, true) &&
                            response.action == AuthResponse.AuthAction.ACTION_SUCCESS -> {
                        this.setTestLoaderVisiblityHide()
                        callback(response)
                    }

                    // Unlinking the account that is logged in ends the flow here
                    B2CConfiguration.unLinkPolicy.equals(response.policyResourceID, true) &&
                            response.action == AuthResponse.AuthAction.ACTION_SUCCESS
                            && response.authenticationResult != null
                            && B2CUtils.isUnlinkedUsingTheAccountLoggedIn(response.authenticationResult!!.account) -> {
                        setTestLoaderVisiblityHide()
                        callback(response)
                    }

                    response.action == AuthResponse.AuthAction.ACTION_SUCCESS -> {
                        setTestLoaderVisiblityHide()
                        // Stores null when the account, its claims or the acr entry is missing.
                        appPreference?.lastAcrValue = response.authenticationResult?.account?.claims?.get("acr") as String?
                        callback(response)
                    }

                    response.action == AuthResponse.AuthAction.ACTION_ERROR -> {
                        // A null message is replaced with an empty string before the check. On
                        // session revocation, biometric and KMSI flags are cleared so the next
                        // sign-in does not use them.
                        if ((response.error?.exception?.message ?:"").contains(B2CConfiguration.oAuthSessionRevocationError)) {
                            appPreference?.saveBiometricStatus(false)
                            appPreference?.setKMSICheckedState(false)
                            setTestLoaderVisiblityHide()
                            callback(response)
                        } else {
                            setTestLoaderVisiblityHide()
                            // A user-cancelled error is rewritten as ACTION_CANCEL for the
                            // requested policy, with a null result and null error, so callers see
                            // it like a normal cancel.
                            if ((response.error?.exception?.message
                                    ?: "").contains(B2CConfiguration.userCancelledError)
                            ) {
                                callback(
                                    AuthResponse(policyResourceID,
                                        AuthResponse.AuthAction.ACTION_CANCEL, null, null)
                                )
                            } else {
                                callback(response)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes every login started by performB2CLogin. It hides the loader on every outcome, and
     * on success it also updates stored state and biometric enrollment before notifying the
     * caller.
     */
    private fun handleLoginResponse(response: AuthResponse, callback: (AuthResponse) -> Unit) {
        when (response.action) {

            AuthResponse.AuthAction.ACTION_SUCCESS -> {
                setTestLoaderVisiblityHide()

                azureLoginResponse = response
                // Tells AuthUtil which account signed in and whether a non-empty access token came
                // back; a missing result passes a null account and false.
                AuthUtil.instance.updateApplicationFlowForLogin(
                    response.authenticationResult?.account,
                            !response.authenticationResult?.accessToken.isNullOrEmpty()
                )
                val biometricManager = BioMetricManager.getInstance()
                val biometricHelper = biometricManager.getBiometricHelper()
                // Three cases follow. First: a helper is present, biometric login is not yet
                // active and KMSI is selected; then enrollment is offered, and if no activity is
                // left nothing is shown and the callback is never called. Second: biometric login
                // is active but KMSI is not selected; then both flags are cleared first. Third:
                // otherwise the response is passed straight through.
                if (biometricHelper != null && !biometricHelper.isAppAuthenticatedWithBioMetricAlready() &&
                    B2CUtils.isKMSISelectedForLocalAccountSource(response.authenticationResult?.account)
                ) {
                    // Offer biometric enrollment; the callback is not invoked here
                    getCurrentActivity()?.let { activity ->
                        biometricManager.checkForBioMetricAuthentication(
                            activity.getString(R.string.biometric_prompt_enroll_to_app),
                            activity
                        )
                    }
                } else if (biometricHelper != null && biometricHelper.isAppAuthenticatedWithBioMetricAlready() &&
                    !B2CUtils.isKMSISelectedForLocalAccountSource(response.authenticationResult?.account)) {
                    appPreference?.saveBiometricStatus(false)
                    appPreference?.setKMSICheckedState(false)
                    callback(response)
                } else {
                    callback(response)
                }
                // Runs after the callback, so code inside the callback that reads lastAcrValue
                // still sees the previous value.
                appPreference?.lastAcrValue = response.authenticationResult?.account?.claims?.get("acr") as String?
            }

            // Cancel and error are both passed through unchanged after the loader is hidden.
            AuthResponse.AuthAction.ACTION_CANCEL -> {
                setTestLoaderVisiblityHide()
                callback(response)
            }

            AuthResponse.AuthAction.ACTION_ERROR -> {
                setTestLoaderVisiblityHide()
                callback(response)
            }
        }
    }

    // Links an account through the link policy
    fun linkAction(
        activity: Activity, biometricString: String = "",
        disableGoogle: Boolean = false,
        isBiometricCheckRequired: Boolean = true,
        callback: (AuthResponse) -> Unit
    ) {
        this.currentActivityRef = WeakReference(activity)
        this.currentCallback = callback
        // The network check here is followed by the network and browser check inside
        // performAuthOperation, so both must pass.
        Utility.checkISNetworkSupported(activity, callback) {
            performAuthOperation(activity, B2CConfiguration.linkPolicy,
                biometricString,
                disableGoogle, isBiometricCheckRequired,
                callback)
        }
    }

    // Unlinks an account through the unlink policy
    fun unlinkAction(
        activity: Activity, biometricString: String = "",
        disableGoogle: Boolean = false,
        isBiometricCheckRequired: Boolean = true,
        callback: (AuthResponse) -> Unit
    ) {
        this.currentActivityRef = WeakReference(activity)
        this.currentCallback = callback
        // Same flow as linkAction, using the unlink policy. A success for the logged-in account
        // returns early in performAuthOperationInternal.
        Utility.checkISNetworkSupported(activity, callback) {
            performAuthOperation(activity, B2CConfiguration.unLinkPolicy,
                biometricString,
                disableGoogle, isBiometricCheckRequired,
                callback)
        }
    }

    // This method will implement the Change Password flow.
    fun changePasswordAction(
        activity: Activity, biometricString: String = "",
        disableGoogle: Boolean = false,
        isBiometricCheckRequired: Boolean = true,
        callback: (AuthResponse) -> Unit
    ) {
        this.currentActivityRef = WeakReference(activity)
        this.currentCallback = callback
        // Unlike link, unlink and edit profile, there is no outer network check here;
        // performAuthOperation's own network and browser check still applies.
        performAuthOperation(activity, B2CConfiguration.changePasswordPolicy,
            biometricString,
            disableGoogle, isBiometricCheckRequired,
            callback)
    }

    // This method will implement the Change/Update Email Flow
    fun editProfileAction(
        activity: Activity, biometricString: String = "",
        disableGoogle: Boolean = false,
        isBiometricCheckRequired: Boolean = true,
        callback: (AuthResponse) -> Unit
    ) {
        this.currentActivityRef = WeakReference(activity)
        this.currentCallback = callback
        // Runs the change email policy; its result is handled by the general success and error
        // branches of performAuthOperationInternal.
        Utility.checkISNetworkSupported(activity, callback) {
            performAuthOperation(activity, B2CConfiguration.changeEmailPolicy,
                biometricString, disableGoogle, isBiometricCheckRequired, callback)
        }
    }

    // Runs the add outlet policy
    fun addOutletAction(
        activity: Activity, biometricString: String = "",
        disableGoogle: Boolean = false,
        isBiometricCheckRequired: Boolean = false,
        callback: (AuthResponse) -> Unit
    ) {
        // isBiometricCheckRequired defaults to false here, unlike the other actions, so by default
        // no biometric removal dialog is shown.
        this.currentActivityRef = WeakReference(activity)
        this.currentCallback = callback
        performAuthOperation(activity, B2CConfiguration.addOutletPolicy,
            biometricString, disableGoogle, isBiometricCheckRequired, callback)
    }

    // Starts the B2C login for the given policy
    internal fun performB2CLogin(activity: Activity,
                                enableLoginHint: Boolean,
                                policyResourceID: String,
                                disableGoogle: Boolean = false,
                                isMsalAccountCheckRequired: Boolean = false, isSignInNavigationRequired: Boolean = false,
                                callback: (AuthResponse) -> Unit
    ) {
        // The loader is shown after the policy check passes.
        Utility.isPolicySupported(policyResourceID, callback) {
            // The loader shown here is hidden by handleLoginResponse on success, cancel and error
            // alike.
            this.setTestLoaderVisiblity()
            // signInORSignUpAction passes true by default, while this method's own default is
            // false, so a direct caller skips the account check unless it asks for it.
            if (isMsalAccountCheckRequired) {
                AuthUtil.instance.performLoginWithMsalAccount(
                    activity = activity,
                    enableLoginHint = enableLoginHint,
                    disableGoogle = disableGoogle,
                    policyResourceID = policyResourceID,
                    isSignInNavigationRequired = isSignInNavigationRequired,
                ) { response -> this.handleLoginResponse(response, callback) }
            } else {
                AuthUtil.instance.performLoginWithoutMsalAccountCheck(
                    activity = activity,
                    enableLoginHint = enableLoginHint,
                    disableGoogle = disableGoogle,
                    policyResourceID = policyResourceID,
                    isSignInNavigationRequired = isSignInNavigationRequired,
                ) { response -> this.handleLoginResponse(response, callback) }
            }
        }
    }

    // Result of request 100: prompt biometric enrollment on success, otherwise report a cancelled sign-in
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Other request codes are ignored without notice.
        if (requestCode == BioMetricHelper.REQUEST_CODE_BIOMETRIC_SETUP) {
            // Accepts Activity.RESULT_OK or the literal 1; any other code counts as a cancelled
            // setup.
            if (resultCode == Activity.RESULT_OK || resultCode == 1) {
                Handler(Looper.getMainLooper()).postDelayed({
                    BioMetricManager.getInstance().checkForBioMetricAuthentication(
                        activity.getString(R.string.biometric_prompt_enroll_to_app), activity)
                }, 500)
            } else {
                // The cancel goes to whichever callback the last action stored and always names
                // the sign-in/sign-up policy, whatever action was running.
                currentCallback(
                    AuthResponse(
                        B2CConfiguration.signInSignUpPolicy,
                        AuthResponse.AuthAction.ACTION_CANCEL,
                        null,
                        null
                    )
                )
            }
        }
    }

}
