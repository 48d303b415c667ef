/*
 * Wraps an MSAL multiple-account public client application to run Azure AD B2C interactive
 * sign-in, silent token renewal, account lookup and sign-out, and reports each outcome to the
 * caller as an AuthResponse or an IAccount. One application object is held in a companion field
 * shared by the singleton. Most public entry points first create it asynchronously through
 * generateApplicationObject when it is null, then hand off to a private or internal worker that
 * dereferences it with !!. The workers load the cached accounts, choose one with
 * pickAppropriateAccount or pickAppropriateAccountBaseOnAcr, build extra authorization query
 * parameters from B2CConfiguration and AzureManager, and then call acquireToken,
 * acquireTokenSilentAsync or removeAccount. Results come back only through callbacks, never as
 * return values.
 */
package com.sydenex.android.azure.b2c.authentication

import android.app.Activity
import android.content.Context
import com.sydenex.android.azure.b2c.AzureManager
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.azure.b2c.model.AzureB2CError
import com.sydenex.android.azure.b2c.utils.B2CUtils
import com.sydenex.android.loggingsdk.util.LogUtil
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication.LoadAccountsCallback
import com.microsoft.identity.client.Logger
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlin.collections.Map.Entry

/**
 * The private constructor allows only one instance, which HOLDER creates and instance hands out.
 * The MSAL application object lives in the companion object, not in the instance, so it is shared
 * process-wide however the class is reached.
 */
class AuthUtil private constructor() {

    companion object {
        //Singleton
        val instance: AuthUtil by lazy { HOLDER.INSTANCE }

        /**
         * Set only in onCreated of generateApplicationObject and never reset to null here. Every
         * worker that uses !! on it depends on a caller having checked it or created it first.
         */
        private var iMultipleAccountPublicClientApplication: IMultipleAccountPublicClientApplication? = null

        /**
         * Matches acr against the configured policy names ignoring case, and returns the
         * configured spelling rather than the input. For example, an acr equal to linkPolicy in
         * lower case returns linkPolicy exactly as configured. Any value that matches none of the
         * four, including an empty string, falls back to signInSignUpPolicy.
         */
        fun getPolicyNameForACR(acr: String): String {
            val linkPolicy = B2CConfiguration.linkPolicy
            val unLinkPolicy = B2CConfiguration.unLinkPolicy
            val changeEmailPolicy = B2CConfiguration.changeEmailPolicy
            val changePasswordPolicy = B2CConfiguration.changePasswordPolicy
            val signInSignUpPolicy = B2CConfiguration.signInSignUpPolicy

            // The checks run top to bottom, so if two configured names were equal, the earlier
            // branch would win.
            return when {
                linkPolicy.equals(acr, true) -> linkPolicy
                unLinkPolicy.equals(acr, true) -> unLinkPolicy
                changeEmailPolicy.equals(acr, true) -> changeEmailPolicy
                changePasswordPolicy.equals(acr, true) -> changePasswordPolicy
                else -> signInSignUpPolicy
            }
        }
    }

    /**
     * A Kotlin object is initialised on first access, so INSTANCE is built only when instance is
     * first read.
     */
    object HOLDER {
        val INSTANCE = AuthUtil()
    }

    /**
     * Method to create the MSAL application object
     */
    private fun generateApplicationObject(
        context: Context,
        callback: (APIState) -> Unit
    ) {
        // Logcat logging is switched on again each time an application object is created, not just
        // once per process.
        Logger.getInstance().setEnableLogcatLog(true)
        // Creation is asynchronous. The listener below is the only place that stores the result
        // and tells the caller whether it worked, so callers must act inside their callback, not
        // after this call returns.
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            AzureManager.getInstance().getMsalConfig(),
            object :
                IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    // This stores the created application in the shared field before the callback
                    // runs. The Success continuations can then dereference it safely.
                    iMultipleAccountPublicClientApplication = application
                    if (iMultipleAccountPublicClientApplication != null) {
                        callback.invoke(APIState.Success())
                    } else {
                        callback.invoke(APIState.Failure())
                    }
                }

                override fun onError(exception: MsalException) {
                    // A creation failure carries the MsalException inside APIState.Failure, and
                    // callers turn it into an error response.
                    callback.invoke(APIState.Failure(exception = exception))
                }
            }
        )
    }

    /**
     * Method to check user Logged in or not
     */
    fun isLoggedIn(
        lastAcrValue: String? = null,
        context: Context,
        callback: (IAccount?) -> Unit
    ) {
        // When the application object is missing, it is created first. If creation fails, the
        // caller just gets null, the same as when no account is signed in.
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(context) { state ->
                if (state is APIState.Success) {
                    isLoggedIn(lastAcrValue, callback)
                } else {
                    callback.invoke(null)
                }
            }
        } else {
            isLoggedIn(lastAcrValue, callback)
        }
    }

    /**
     * Method to check user Logged in or not
     */
    private fun isLoggedIn(
        lastAcrValue: String? = null,
        callback: (IAccount?) -> Unit
    ) {
        // Precondition: only reached after the public isLoggedIn has ensured the application
        // object exists.
        iMultipleAccountPublicClientApplication!!.getAccounts(object : LoadAccountsCallback {
            override fun onTaskCompleted(result: MutableList<IAccount>?) {
                // A null list, an empty list and a load error all map to a null account.
                result?.let {
                    if (it.size > 0) {
                        // With an acr value, the account whose acr claim matches it is chosen.
                        // Without one, the account with a merge or password-reset acr claim is
                        // chosen. Either picker returns null when no account matches or when more
                        // than one does.
                        val iAccount = if (lastAcrValue != null) {
                            pickAppropriateAccountBaseOnAcr(
                                acrValue = lastAcrValue,
                                result = result
                            )
                        } else {
                            pickAppropriateAccount(result)
                        }
                        callback.invoke(iAccount)
                    } else {
                        callback.invoke(null)
                    }
                } ?: run {
                    callback.invoke(null)
                }
            }

            override fun onError(exception: MsalException?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * Method to create MSAL Object if not created
     */
    fun checkAndCreateMsalAccount(context: Context, callback: (AuthResponse) -> Unit) {
        // Only makes sure the application object exists. An object that already exists is reported
        // as ACTION_SUCCESS at once, with no MSAL call.
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(context) { state ->
                if (state is APIState.Success) {
                    callback.invoke(
                        AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_SUCCESS
                        )
                    )
                } else if (state is APIState.Failure) {
                    callback.invoke(
                        AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                            azureB2CError = AzureB2CError.MsalExceptionError(
                                errorMessage = state.exception?.localizedMessage ?: "",
                                exception = state.exception
                            )
                        )
                    )
                }
            }
        } else {
            callback.invoke(
                AuthResponse(
                    authAction = AuthResponse.AuthAction.ACTION_SUCCESS
                )
            )
        }
    }

    /**
     * Method to perform authentication on creating and without creating MSAL Object
     */
    fun performAuthenticatedOperation(
        activity: Activity,
        disableGoogle: Boolean,
        policyResourceID: String,
        callback: (AuthResponse) -> Unit
    ) {
        // Same create-then-continue pattern as the other entry points. Here a creation failure is
        // tagged with policyResourceID so the caller can tell which policy failed.
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(activity) { state ->
                if (state is APIState.Success) {
                    performAuthenticatedOperationInternal(
                        activity,
                        disableGoogle,
                        policyResourceID,
                        callback
                    )
                } else if (state is APIState.Failure) {
                    callback.invoke(
                        AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                            azureB2CError = AzureB2CError.MsalExceptionError(
                                errorMessage = state.exception?.localizedMessage ?: "",
                                exception = state.exception
                            ),
                            policyResourceID = policyResourceID
                        )
                    )
                }
            }
        } else {
            performAuthenticatedOperationInternal(
                activity,
                disableGoogle,
                policyResourceID,
                callback
            )
        }
    }

    /**
     * Method to perform authentication
     */
    private fun performAuthenticatedOperationInternal(
        activity: Activity,
        disableGoogle: Boolean,
        policyResourceID: String,
        callback: (AuthResponse) -> Unit
    ) {
        // Loads the cached accounts and starts an interactive token request tied to one of them.
        // Nothing is requested when no accounts are cached.
        iMultipleAccountPublicClientApplication!!.getAccounts(object : LoadAccountsCallback {
            override fun onTaskCompleted(result: MutableList<IAccount>?) {
                if (result != null && result.size > 0) {
                    // This may be null when zero or several accounts carry a merge or
                    // password-reset acr claim. That null is still passed on to getSocialEmail and
                    // forAccount.
                    val accountToPass = pickAppropriateAccount(result)
                    LogUtil.i("Account to pass is $accountToPass")
                    LogUtil.i("Policy Resource ID is $policyResourceID")
                    val hintToPass = B2CUtils.getSocialEmail(accountToPass)
                    // Each entry becomes a query-string parameter on the authorization request,
                    // and entries are added in the order shown.
                    val extraqueryParams = mutableListOf<Entry<String, String>>().apply {
                        add(object : Entry<String, String> {
                            override val key: String = "hint"
                            // The hint comes from the chosen account's social email as computed by
                            // B2CUtils.
                            override val value: String = hintToPass
                        })
                        // The disable_provider entry is present only when disableGoogle is true;
                        // otherwise the parameter is left out entirely.
                        if (disableGoogle) {
                            add(object : Entry<String, String> {
                                override val key: String = "disable_provider"
                                override val value: String = "GoogleExchange"
                            })
                        }

                        add(object : Entry<String, String> {
                            override val key: String = "analyticsSessionUUID"
                            override val value: String = AzureManager.getInstance().getUUID()
                        })

                        add(object : Entry<String, String> {
                            override val key: String = "analyticsProfileId"
                            override val value: String = "null"
                        })


                        add(object : Entry<String, String> {
                            override val key: String = "ui_locales"

                            // Sends the configured B2C locale as ui_locales.
                            override val value: String = B2CConfiguration.azureB2CLocale
                        })

                        add(object : Entry<String, String> {
                            override val key: String = "kmsi_checked"
                            // A missing app preference counts as unchecked, so the value sent is
                            // the text false. Otherwise it is the stored state as true or false.
                            override val value: String =
                                (AzureManager.getInstance().appPreference?.getKMSICheckedState()
                                    ?: false).toString()
                        })
                    }

                    // The scopes come from the configuration set and the authority is the policy
                    // passed in, so the flow runs against that policy rather than a fixed one.
                    val parameters = AcquireTokenParameters.Builder()
                        .startAuthorizationFromActivity(activity)
                        .withScopes(B2CConfiguration.azureB2CScope.toList())
                        .fromAuthority(policyResourceID)
                        .withAuthorizationQueryStringParameters(extraqueryParams)
                        .forAccount(accountToPass)
                        .withCallback(object : AuthenticationCallback {
                            // Success, error and cancel each tag the response with the same
                            // policyResourceID that was requested.
                            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                val authResponse = AuthResponse(
                                    authAction = AuthResponse.AuthAction.ACTION_SUCCESS,
                                    authenticationResult = authenticationResult,
                                    policyResourceID = policyResourceID
                                )
                                callback.invoke(authResponse)
                            }

                            override fun onError(exception: MsalException?) {
                                val authResponse = AuthResponse(
                                    authAction = AuthResponse.AuthAction.ACTION_ERROR,
                                    azureB2CError = AzureB2CError.MsalExceptionError(
                                        errorMessage = exception?.localizedMessage ?: "",
                                        exception = exception
                                    ),
                                    policyResourceID = policyResourceID
                                )
                                callback.invoke(authResponse)
                            }

                            override fun onCancel() {
                                val authResponse = AuthResponse(
                                    authAction = AuthResponse.AuthAction.ACTION_CANCEL,
                                    policyResourceID = policyResourceID
                                )
                                callback.invoke(authResponse)
                            }

                        }).build()
                    // Starts the interactive flow from the activity. The return skips the fallback
                    // error below, so the caller gets exactly one response, from the
                    // AuthenticationCallback.
                    iMultipleAccountPublicClientApplication!!.acquireToken(parameters)
                    return
                }
                // Reached when the account list is null or empty. The error has no azureB2CError
                // attached, unlike the other error responses.
                callback.invoke(
                    AuthResponse(
                        authAction = AuthResponse.AuthAction.ACTION_ERROR,
                        policyResourceID = policyResourceID
                    )
                )

            }

            // Failing to load the account list is reported as an error for this policy; no token
            // request is made.
            override fun onError(exception: MsalException?) {
                val authResponse = AuthResponse(
                    authAction = AuthResponse.AuthAction.ACTION_ERROR,
                    azureB2CError = AzureB2CError.MsalExceptionError(
                        errorMessage = exception?.localizedMessage ?: "",
                        exception = exception
                    ),
                    policyResourceID = policyResourceID
                )
                callback.invoke(authResponse)
            }
        })
    }

    /**
     * Returns the one account whose acr claim equals either the merge claim or the password-reset
     * claim. It returns null when none match and also when two or more match, so an ambiguous
     * cache never picks an arbitrary account. For example, acr claims of merge, other and reset
     * give two matches and therefore null. A null list also gives null.
     */
    internal fun pickAppropriateAccount(
        result: MutableList<IAccount>?
    ): IAccount? {
        var accountFound = false
        var appropriateAccount: IAccount? = null
        result?.let { accountList ->
            for (account in accountList) {
                val userSession = account.claims
                // The comparison uses Kotlin == on the raw claim value, so it is case-sensitive,
                // unlike pickAppropriateAccountBaseOnAcr. An account with no claims map never
                // matches.
                if (B2CConfiguration.accountMergeSUSIClaim == userSession?.get("acr")
                    ||
                    B2CConfiguration.accountPasswordResetClaim == userSession?.get("acr")
                ) {
                    if (accountFound) {
                        // A second match means ambiguity, so the loop stops and reports no
                        // account.
                        return null
                    }
                    appropriateAccount = account
                    accountFound = true
                }
            }
            return appropriateAccount
        }
        return null
    }

    /**
     * Returns the one account whose acr claim equals acrValue, ignoring case. It returns null when
     * nothing matches or when two or more accounts match. A null acrValue is compared as an empty
     * string. A claim that is absent or not a String becomes null, and equals never matches null,
     * so such accounts are skipped.
     */
    internal fun pickAppropriateAccountBaseOnAcr(
        acrValue: String?,
        result: MutableList<IAccount>?
    ): IAccount? {
        var accountFound = false
        var appropriateAccount: IAccount? = null
        result?.let { accountList ->
            for (account in accountList) {
                val userSession = account.claims?.get("acr") as? String
                val acrValueToChecked = acrValue ?: ""
                // Case-insensitive: an acr claim of B2C_1_X matches an acrValue of b2c_1_x.
                if (acrValueToChecked.equals(userSession, true)) {
                    if (accountFound) {
                        return null
                    }
                    appropriateAccount = account
                    accountFound = true
                }
            }
            return appropriateAccount
        }
        return null
    }

    /**
     * API calls MSAL -> acquireTokenSilentAsync
     * @param context Context of the calling Activity
     * @param policyResourceID policy for authentication
     * @param callback response block
     * */
    fun acquireTokenSilentAsync(
        context: Context,
        policyResourceID: String,
        callback: (AuthResponse) -> Unit
    ) {
        // Same create-then-continue pattern. Only the silent path runs afterwards, so no UI is
        // shown by this call.
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(context) { state ->
                if (state is APIState.Success) {
                    performAcquireTokenSilent(policyResourceID, callback)
                } else if (state is APIState.Failure) {
                    callback.invoke(
                        AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                            azureB2CError = AzureB2CError.MsalExceptionError(
                                errorMessage = state.exception?.localizedMessage ?: "",
                                exception = state.exception
                            ),
                            policyResourceID = policyResourceID
                        )
                    )
                }
            }
        } else {
            performAcquireTokenSilent(policyResourceID, callback)
        }
    }

    /**
     * Method to perform Silent login
     */
    private fun performAcquireTokenSilent(
        policyResourceID: String,
        callback: (AuthResponse) -> Unit
    ) {
        // The policy id doubles as the expected acr claim, so only an account signed in under this
        // exact policy is renewed silently.
        iMultipleAccountPublicClientApplication!!.getAccounts(object : LoadAccountsCallback {
            override fun onTaskCompleted(result: MutableList<IAccount>?) {
                // With no signed-in account for this policy the caller gets MSALAccountNotFoundError
                // rather than no answer at all.
                if (pickAppropriateAccountBaseOnAcr(acrValue = policyResourceID, result = result) == null) {
                    callback.invoke(
                        AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                            azureB2CError = AzureB2CError.MSALAccountNotFoundError,
                            policyResourceID = policyResourceID
                        )
                    )
                    return
                }
                // If the check above passed, the list is non-null and non-empty and the same
                // single account is found again, so these guards always let the call through.
                result?.let {
                    if (result.size > 0) {
                        val accountToPass = pickAppropriateAccountBaseOnAcr(
                            acrValue = policyResourceID,
                            result = result
                        )
                        accountToPass?.let { iAccount ->
                            iMultipleAccountPublicClientApplication!!.acquireTokenSilentAsync(
                                B2CConfiguration.azureB2CScope.toTypedArray(),
                                iAccount,
                                policyResourceID,
                                object : SilentAuthenticationCallback {
                                    // The response carries the renewed token result for the caller
                                    // to use.
                                    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                        val authResponse = AuthResponse(
                                            authAction = AuthResponse.AuthAction.ACTION_SUCCESS,
                                            authenticationResult = authenticationResult,
                                            policyResourceID = policyResourceID
                                        )
                                        callback.invoke(authResponse)
                                    }

                                    override fun onError(exception: MsalException?) {
                                        // Logs the exception's details field by field before
                                        // turning it into an error response for the caller.
                                        LogUtil.e("exception :: $exception")
                                        LogUtil.e("exception :: $exception")
                                        LogUtil.e("exception :: ${exception?.getExceptionName()}")
                                        LogUtil.e("exception :: ${exception?.getLocalizedMessage()}")
                                        LogUtil.e("exception :: ${exception?.getStackTrace()}")
                                        LogUtil.e("exception :: ${exception?.cause}")
                                        LogUtil.e("exception :: ${exception?.getCorrelationId()}")
                                        LogUtil.e("exception :: ${exception?.getErrorCode()}")
                                        LogUtil.e("exception :: ${exception?.getRefreshTokenAge()}")

                                        // Any silent failure, including one that needs user
                                        // interaction, is passed to the caller as ACTION_ERROR. No
                                        // interactive fallback is started here.
                                        val authResponse = AuthResponse(
                                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                                            azureB2CError = AzureB2CError.MsalExceptionError(
                                                errorMessage = exception?.localizedMessage ?: "",
                                                exception = exception
                                            ),
                                            policyResourceID = policyResourceID

                                        )
                                        callback.invoke(authResponse)
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // A failed account load is reported as an MSAL error rather than as
            // MSALAccountNotFoundError.
            override fun onError(exception: MsalException?) {
                val authResponse = AuthResponse(
                    authAction = AuthResponse.AuthAction.ACTION_ERROR,
                    azureB2CError = AzureB2CError.MsalExceptionError(
                        errorMessage = exception?.localizedMessage ?: "",
                        exception = exception
                    ),
                    policyResourceID = policyResourceID
                )
                callback.invoke(authResponse)
            }
        })

    }

    /**
     * Method to perform login with creating and without creating MSAL
     */
    fun performLoginWithMsalAccount(
        activity: Activity,
        enableLoginHint: Boolean,
        disableGoogle: Boolean,
        policyResourceID: String,
        isSignInNavigationRequired: Boolean = false,
        callback: (AuthResponse) -> Unit
    ) {
        // Creates the application object when needed, then runs performLogin. Only this entry
        // point hides the loader when creation fails.
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(activity) { state ->
                if (state is APIState.Success) {
                    performLogin(
                        activity,
                        enableLoginHint,
                        disableGoogle,
                        policyResourceID,
                        isSignInNavigationRequired,
                        callback
                    )
                } else if (state is APIState.Failure) {
                    AzureManager.getInstance().azureLoader?.hide()
                    callback.invoke(
                        AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                            azureB2CError = AzureB2CError.MsalExceptionError(
                                errorMessage = state.exception?.localizedMessage ?: "",
                                exception = state.exception
                            ),
                            policyResourceID = policyResourceID
                        )
                    )
                }
            }
        } else {
            performLogin(
                activity,
                enableLoginHint,
                disableGoogle,
                policyResourceID,
                isSignInNavigationRequired,
                callback
            )
        }
    }

    /**
     * Method to perform login only when the MSAL object already exists
     */
    fun performLoginWithoutMsalAccountCheck(
        activity: Activity,
        enableLoginHint: Boolean,
        disableGoogle: Boolean,
        policyResourceID: String,
        isSignInNavigationRequired: Boolean = false,
        callback: (AuthResponse) -> Unit
    ) {
        // Never creates the application object. A missing object is reported as
        // MSALAccountNotFoundError, so the caller must have initialised MSAL through another entry
        // point first.
        if (iMultipleAccountPublicClientApplication == null) {
            callback.invoke(
                AuthResponse(
                    authAction = AuthResponse.AuthAction.ACTION_ERROR,
                    azureB2CError = AzureB2CError.MSALAccountNotFoundError,
                    policyResourceID = policyResourceID
                )
            )
        } else {
            performLogin(
                activity,
                enableLoginHint,
                disableGoogle,
                policyResourceID,
                isSignInNavigationRequired,
                callback
            )
        }
    }

    /**
     * Method to perform login
     */
    internal fun performLogin(
        activity: Activity, enableLoginHint: Boolean,
        disableGoogle: Boolean, policyResourceID: String,
        isSignInNavigationRequired: Boolean = false,
        callback: (AuthResponse) -> Unit
    ) {

        // These extras differ from performAuthenticatedOperationInternal's set. There is no
        // account hint or analyticsProfileId, but there is a kmsi_label entry and an optional
        // signup option.
        val extraqueryParams = mutableListOf<Entry<String, String>>().apply {
            add(object : Entry<String, String> {
                override val key: String = "kmsi_label"

                override val value: String = "biometric"
            })

            if (disableGoogle)
                add(object : Entry<String, String> {
                    override val key: String = "disable_provider"

                    override val value: String = "GoogleExchange"
                })

            add(object : Entry<String, String> {
                override val key: String = "analyticsSessionUUID"
                override val value: String = AzureManager.getInstance().getUUID()
            })

            add(object : Entry<String, String> {
                override val key: String = "ui_locales"

                override val value: String = B2CConfiguration.azureB2CLocale
            })

            add(object : Entry<String, String> {
                override val key: String = "kmsi_checked"
                override val value: String =
                    (AzureManager.getInstance().appPreference?.getKMSICheckedState()
                        ?: false).toString()
            })

            // Adds option=signup only when the caller asks for navigation to sign-up.
            if (isSignInNavigationRequired) {
                add(object : Entry<String, String> {
                    override val key: String = "option"
                    override val value: String = "signup"
                })
            }
        }

        // With enableLoginHint false the login hint is an empty string, not omitted.
        val loginHint = if (enableLoginHint) "Login" else ""
        val parameters = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .withScopes(B2CConfiguration.azureB2CScope.toList())
            .fromAuthority(policyResourceID)
            .withAuthorizationQueryStringParameters(extraqueryParams)
            .withLoginHint(loginHint)
            .withCallback(object : AuthenticationCallback {

                override fun onSuccess(authenticationResult: IAuthenticationResult?) {

                    /* Successfully got a token */
                    val authResponse = AuthResponse(
                        authAction = AuthResponse.AuthAction.ACTION_SUCCESS,
                        authenticationResult = authenticationResult,
                        policyResourceID = policyResourceID
                    )
                    // The loader is hidden in each outcome before the caller is notified.
                    AzureManager.getInstance().azureLoader?.hide()
                    callback.invoke(authResponse)
                }

                override fun onError(exception: MsalException?) {
                    AzureManager.getInstance().azureLoader?.hide()

                    /* Failed to acquireToken*/
                    if ((exception?.message
                            ?: "").contains(B2CConfiguration.userPasswordResetError)
                    ) {
                        /* Failed to acquireToken Because password reset invoked*/
                        performLogin(
                            activity,
                            enableLoginHint,
                            disableGoogle,
                            B2CConfiguration.forgotPasswordPolicy,
                            isSignInNavigationRequired,
                            callback
                        )
                    } else if ((exception?.message ?: "").contains(B2CConfiguration.userCancelledError)) {
                        // On the configured user-cancelled error, the flow restarts under
                        // signInSignUpPolicy. This is the path that leads back from the
                        // forgot-password policy to sign-in; the caller again hears only from the
                        // restarted flow.
                        performLogin(
                            activity,
                            enableLoginHint,
                            disableGoogle,
                            B2CConfiguration.signInSignUpPolicy,
                            isSignInNavigationRequired,
                            callback
                        )
                    } else {
                        // Any other failure ends the flow, and the error is tagged with the policy
                        // that was being run.
                        val authResponse = AuthResponse(
                            authAction = AuthResponse.AuthAction.ACTION_ERROR,
                            azureB2CError = AzureB2CError.MsalExceptionError(
                                errorMessage = exception?.localizedMessage ?: "",
                                exception = exception
                            ),
                            policyResourceID = policyResourceID
                        )
                        callback.invoke(authResponse)
                    }
                }

                // A cancel reported through onCancel ends the flow without a restart, unlike the
                // user-cancelled error message handled above.
                override fun onCancel() {
                    AzureManager.getInstance().azureLoader?.hide()
                    val authResponse = AuthResponse(
                        authAction = AuthResponse.AuthAction.ACTION_CANCEL,
                        policyResourceID = policyResourceID

                    )

                    /*  User canceled the authentication */
                    callback.invoke(authResponse)
                }
            }).build()
        // Launches the interactive flow, and all outcomes arrive in the callback above.
        iMultipleAccountPublicClientApplication!!.acquireToken(parameters)
    }

    /**
     * Method to call Perform Logout
     */
    fun performLogout(context: Context, callback: (AuthResponse) -> Unit) {
        // Creates the application object when needed, then signs out. A creation failure hides the
        // loader and returns ACTION_ERROR with no azureB2CError.
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(context) { state ->
                if (state is APIState.Success) {
                    performLogout(callback)
                } else {
                    val authResponse = AuthResponse(
                        authAction = AuthResponse.AuthAction.ACTION_ERROR
                    )
                    AzureManager.getInstance().azureLoader?.hide()
                    callback.invoke(authResponse)
                }
            }
        } else {
            performLogout(callback)
        }
    }

    fun updateApplicationFlowForLogin(iAccount: IAccount?, isSuccess: Boolean) {
    }

    /**
     * A fire-and-forget sign-out with no callback; any failure to create the object or load
     * accounts goes unreported.
     */
    fun performLogout(context: Context) {
        if (iMultipleAccountPublicClientApplication == null) {
            generateApplicationObject(context) { state ->
                if (state is APIState.Success) {
                    performLogout()
                }
            }
        } else {
            performLogout()
        }
    }

    /**
     * Method to perform logout
     */
    private fun performLogout(callback: (AuthResponse) -> Unit) {
        // Loads every cached account and asks MSAL to remove each one, whatever its policy.
        iMultipleAccountPublicClientApplication!!.getAccounts(object : LoadAccountsCallback {
            override fun onTaskCompleted(result: MutableList<IAccount>?) {
                // A null list skips the loop but still ends in a success response.
                result?.listIterator()?.let { listIterator ->
                    while (listIterator.hasNext()) {
                        val accountInfo = listIterator.next()
                        // Each removal is asynchronous, and its own result is not tracked.
                        iMultipleAccountPublicClientApplication!!.removeAccount(
                            accountInfo,
                            object :
                                IMultipleAccountPublicClientApplication.RemoveAccountCallback {
                                override fun onRemoved() {

                                }

                                override fun onError(exception: MsalException) {
                                }
                            })
                    }
                }
                // The success response is sent right after the removals are started, without
                // waiting for their callbacks.
                val authResponse = AuthResponse(
                    authAction = AuthResponse.AuthAction.ACTION_SUCCESS
                )
                callback.invoke(authResponse)
            }

            // Only a failure to load the account list is reported as an error.
            override fun onError(exception: MsalException?) {
                val authResponse = AuthResponse(
                    authAction = AuthResponse.AuthAction.ACTION_ERROR,
                    azureB2CError = AzureB2CError.MsalExceptionError(
                        errorMessage = exception?.localizedMessage ?: "", exception = exception
                    )
                )
                callback.invoke(authResponse)
            }
        })
    }

    /**
     * The same removal of all cached accounts as the callback version, but no result is sent back
     * either way.
     */
    private fun performLogout() {
        iMultipleAccountPublicClientApplication!!.getAccounts(object : LoadAccountsCallback {
            override fun onTaskCompleted(result: MutableList<IAccount>?) {
                result?.listIterator()?.let { listIterator ->
                    while (listIterator.hasNext()) {
                        val accountInfo = listIterator.next()
                        iMultipleAccountPublicClientApplication!!.removeAccount(
                            accountInfo,
                            object :
                                IMultipleAccountPublicClientApplication.RemoveAccountCallback {
                                override fun onRemoved() {

                                }

                                override fun onError(exception: MsalException) {
                                }
                            })
                    }
                }

            }

            override fun onError(exception: MsalException?) {

            }
        })
    }
}
