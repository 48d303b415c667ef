/*
 * Stateless helpers for the Azure B2C sign-in flow. Three pairs of methods scan lists held by the
 * AzureManager singleton (account claims, error codes and policies) with a predicate from the
 * caller. Each takes the first match or a default and passes it to a matching Detail method that
 * pulls out its string. The other helpers read an IAccount's claims map to work out new-user, KMSI
 * and social-login state or to enable link and unlink buttons. They also check for Chrome or a
 * browser with Custom Tabs, show alerts through the manager's dialog fragment when one is set or a
 * plain AlertDialog otherwise, and log an auth response without its secret values.
 */
package com.sydenex.android.azure.b2c.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.sydenex.android.azure.b2c.AzureManager
import com.sydenex.android.azure.b2c.R
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.loggingsdk.util.LogUtil
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.common.internal.ui.browser.Browser

import org.json.JSONArray

internal object B2CUtils {

    /**
     * Maps a claim's domain alias to the provider domain that is compared with the idp claim; the
     * match is exact and case-sensitive, so "GOOGLE" gives "google.com" while "Google" or any
     * unknown alias gives an empty string.
     */
    private fun socialAccountNameMappingB2C(cdsDomainAlias: String): String {
        return when (cdsDomainAlias) {
            NAMSALConstants.CDS_DOMAIN_ALIAS_VALUE_APPLE ->
                NAMSALConstants.B2C_VALUE_APPLE

            NAMSALConstants.CDS_DOMAIN_ALIAS_VALUE_FACEBOOK ->
                NAMSALConstants.B2C_VALUE_FACEBOOK

            NAMSALConstants.CDS_DOMAIN_ALIAS_VALUE_GOOGLE ->
                NAMSALConstants.B2C_VALUE_GOOGLE

            else -> ""
        }
    }

    /**
     * Only AccountMerge and AccountPasswordReset yield their value; every other config yields an
     * empty string.
     */
    fun getAccountClaimDetail(claim: AccountClaimConfig): String {
       return when (claim) {
            is AccountClaimConfig.AccountMerge ->
                claim.value

            is AccountClaimConfig.AccountPasswordReset ->
                claim.value

            else -> ""
       }
    }

    /**
     * Scans the manager's claim list in order and stops at the first entry the predicate accepts,
     * so with duplicates the earliest one wins; with no match, the NoClaimFound default is passed
     * to getAccountClaimDetail.
     */
    fun getAccountClaimValue(conditionMatcher: (AccountClaimConfig) -> Boolean): String {
        var requiredPolicyObject: AccountClaimConfig = AccountClaimConfig.NoClaimFound

        for (accountClaim: AccountClaimConfig in AzureManager.getInstance().getAzureAccountClaims()) {
            if (conditionMatcher(accountClaim)) {
                requiredPolicyObject = accountClaim
                break
            }
        }

        return getAccountClaimDetail(requiredPolicyObject)
    }

    /**
     * Each of the five listed error types returns its code; any other subtype returns an empty
     * string.
     */
    fun getAccountErrorCodeDetail(error: B2CPredefinedError): String {
        return when (error) {
            is B2CPredefinedError.B2CRefreshTokenRevokedError ->
                error.code

            is B2CPredefinedError.UserCancelledError ->
                error.code

            is B2CPredefinedError.PasswordReset ->
                error.code

            is B2CPredefinedError.AuthSessionRevoked ->
                error.code

            is B2CPredefinedError.GenericError ->
                error.code

            else -> ""
        }


    }

    /**
     * Uses the same first-match scan as getAccountClaimValue, over the manager's error codes; if
     * nothing matches, the code of the default GenericError("") is returned.
     */
    fun getAccountErrorCodeValue(conditionMatcher: (B2CPredefinedError) -> Boolean): String {
        var requiredErrorObject: B2CPredefinedError = B2CPredefinedError.GenericError("")

        for (accountError: B2CPredefinedError in AzureManager.getInstance().getAzureAccountErrorCode()) {
            if (conditionMatcher(accountError)) {
                requiredErrorObject = accountError
                break
            }
        }

        return getAccountErrorCodeDetail(requiredErrorObject)
    }

    /**
     * Returns the id of the seven listed policy types and an empty string for any other type.
     */
    fun getPolicyDetail(policy: Policy): String {
        return when (policy) {
            is Policy.SignInSignUp ->
                policy.id

            is Policy.ChangeEmail ->
                policy.id

            is Policy.ChangePassword ->
                policy.id

            is Policy.Link ->
                policy.id

            is Policy.UnLink ->
                policy.id

            is Policy.PasswordReset ->
                policy.id

            is Policy.AddOutlet ->
                policy.id

            else -> ""
        }
    }

    /**
     * The first policy the predicate accepts wins; with an empty list or no match, the NoPolicy
     * default is passed to getPolicyDetail.
     */
    fun getPolicyID(conditionMatcher: (Policy) -> Boolean): String {
        var requiredPolicyObject: Policy = Policy.NoPolicy()

        for (availablePolicy: Policy in AzureManager.getInstance().getAzureB2CPolicies()) {
            if (conditionMatcher(availablePolicy)) {
                requiredPolicyObject = availablePolicy
                break
            }
        }

        return getPolicyDetail(requiredPolicyObject)
    }

    /**
     * The package lookup throws NameNotFoundException when Chrome is not installed; it is caught,
     * so the method falls through to false.
     */
    fun isChromePackagePresent(context: Context): Boolean {
        try {
            return (context.packageManager.getPackageInfo("com.android.chrome", 0).applicationInfo != null)
        } catch (e: PackageManager.NameNotFoundException) {
            // Ignore Exception
        }

        return false

    }

    /**
     * Returns true as soon as any installed browser reports Custom Tabs service support; an empty
     * browser list gives false.
     */
    fun isCustomTabsSupported(activity: Activity): Boolean {
        val browsers: List<Browser> = CustomBrowserSelector().getAllBrowsers(activity)
        for (browser in browsers) {
            if (browser.isCustomTabsServiceSupported)
                return true
        }
        return false
    }

    /**
     * Enables the button while the account has fewer than three identities, so two gives enabled
     * and three gives disabled; the button is left unchanged when the claims are null or the
     * identity list is not a JSONArray.
     */
    fun isLinkAvailable(account: IAccount, link: Button) {
        val accountClaims: Map<String, Any>? = account.claims

        if (accountClaims != null) {
            // The current-user list takes priority, and the general list is read only when it is
            // absent.
            var identities: Any? = accountClaims[NAMSALConstants.CURRENT_USER_IDENTITIES_KEY]

            if (identities == null) {
                identities = accountClaims[NAMSALConstants.USER_IDENTITIES_KEY]
            }

            if (identities != null && identities is JSONArray) {
                link.isEnabled = identities.length() < 3
            }
        }
    }

    /**
     * Returns true only for a Boolean true claim; a missing account, claims map or key, a false
     * value or a non-Boolean value all give false, because the as? cast gives null and the elvis
     * turns it into false before the comparison.
     */
    fun isNewUser(account: IAccount?): Boolean {
        return account?.claims?.get(NAMSALConstants.NEW_USER_KEY) as? Boolean ?: false != false
    }

    /**
     * Returns true when the alias claim, mapped through socialAccountNameMappingB2C, names the
     * same provider as the idp claim ignoring case, for example alias "APPLE" with idp
     * "Apple.com"; it returns false when either claim or the claims map is missing.
     */
    fun isUnlinkedUsingTheAccountLoggedIn(account: IAccount): Boolean {
        val accountClaims: Map<String, Any>? = account.claims

        if (accountClaims != null) {
            val idp = accountClaims[NAMSALConstants.IDP_KEY]
            val cdsDomainAlias = accountClaims[NAMSALConstants.CDS_DOMAIN_ALIAS_KEY]

            idp?.let { nonNullIdp ->
                cdsDomainAlias?.let { nonNullCDS ->
                    if (socialAccountNameMappingB2C(nonNullCDS as String).equals(nonNullIdp as String, ignoreCase = true)) {
                        return true
                    }
                }
            }

        }
        return false
    }

    /**
     * When the manager holds a dialog fragment, the alert is shown there with an empty negative
     * label; otherwise a non-cancellable AlertDialog is built on the given context.
     */
    fun showSimpleAlertWithSingleButton(context: Context, title: String, message: String, buttonLabel: String, listener: DialogInterface.OnClickListener? = null) {
        // The fragment's callback has no DialogInterface to pass on, so the listener gets this
        // object, whose cancel and dismiss do nothing.
        val errorDialogInterface = object: DialogInterface {
            override fun cancel() {}
            override fun dismiss() {}
        }

        if (AzureManager.getInstance().azureDialogFragment != null) {
            AzureManager.getInstance().azureDialogFragment?.showAlert(title, message, buttonLabel, "", false, false, object : DialogActionCallback {
                override fun onAction(action: Int) {
                    // action 2 is the dialog fragment's positive button
                    when (action) {
                        // Any other action is ignored, so the listener fires only for the positive
                        // button.
                        2 -> {
                            listener?.onClick(errorDialogInterface, AlertDialog.BUTTON_POSITIVE)
                        }
                    }
                }

            })
        } else {
            // With setCancelable(false), back presses and outside taps do not close the dialog;
            // the button handler dismisses it first and then passes the listener the dialog and
            // the button id.
            AlertDialog.Builder(context, R.style.MCDialog_Theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonLabel) { dialog, id ->
                    dialog.dismiss()
                    listener?.onClick(dialog, id)
                }
                .create().show()
        }
    }

    fun showAlertWithTwoButtons(context: Context, title: String, message: String, positiveButtonLabel: String, negativeButtonLabel: String, listener: DialogInterface.OnClickListener? = null) {
        val errorDialogInterface = object: DialogInterface {
            override fun cancel() {}
            override fun dismiss() {}
        }

        if (AzureManager.getInstance().azureDialogFragment != null) {
            // Routes the alert the same way as the single-button alert, with both labels passed to
            // the fragment.
            AzureManager.getInstance().azureDialogFragment?.showAlert(title, message, positiveButtonLabel, negativeButtonLabel, false, false, object : DialogActionCallback {
                override fun onAction(action: Int) {
                    // actions 2 and 3 are the dialog fragment's positive and negative buttons
                    when (action) {
                        2 -> {
                            listener?.onClick(errorDialogInterface, AlertDialog.BUTTON_POSITIVE)
                        }
                        3 -> {
                            listener?.onClick(errorDialogInterface, AlertDialog.BUTTON_NEGATIVE)
                        }

                        else -> {
                            // Any action other than 2 or 3 reaches the listener as the neutral
                            // button.
                            listener?.onClick(errorDialogInterface, AlertDialog.BUTTON_NEUTRAL)
                        }
                    }
                }

            } )
        } else {
            // Here the listener gets the real dialog, with BUTTON_POSITIVE or BUTTON_NEGATIVE as
            // the id.
            AlertDialog.Builder(context, R.style.MCDialog_Theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButtonLabel) { dialog, id ->
                    listener?.onClick(dialog, id)
                }
                .setNegativeButton(negativeButtonLabel) { dialog, id ->
                    listener?.onClick(dialog, id)
                }
                .create().show()
        }
    }

    /**
     * Enables the button for a local-account sign-in with at least one linked identity, or a
     * social sign-in with at least two, so a social sign-in with one identity is disabled; any
     * other source disables it, and missing claims or a non-JSONArray identity list leave it
     * unchanged.
     */
    fun isUnLinkAvailable(account: IAccount, unlink: Button) {
        val accountClaims: Map<String, Any>? = account.claims

        if (accountClaims != null && accountClaims.containsKey(NAMSALConstants.AUTHENTICATION_SOURCE_KEY)) {

            // The source claim is cast to String, so a non-String value throws here.
            val authenticationSource: String = accountClaims[NAMSALConstants.AUTHENTICATION_SOURCE_KEY] as String

            var identities: Any? = accountClaims[NAMSALConstants.CURRENT_USER_IDENTITIES_KEY]

            if (identities == null) {
                identities = accountClaims[NAMSALConstants.USER_IDENTITIES_KEY]
            }

            if (identities != null && identities is JSONArray) {
                unlink.isEnabled =
                    (NAMSALConstants.AUTHENTICATION_SOURCE_VALUE_LOCAL.equals(
                        authenticationSource,
                        ignoreCase = true
                    ) &&
                            identities.length() > 0) ||
                            (NAMSALConstants.AUTHENTICATION_SOURCE_VALUE_SOCIAL.equals(
                                authenticationSource,
                                ignoreCase = true
                            ) && identities.length() > 1
                                    )
            }
        }

        // This block repeats the same rule for the same claims and sets the button again, so any
        // change to the rule must be made in both blocks, or this later assignment decides the
        // result.
        if (accountClaims != null) {

            accountClaims[NAMSALConstants.AUTHENTICATION_SOURCE_KEY]?.let {

                val authenticationSource: String = it as String

                var identities: Any? = accountClaims[NAMSALConstants.CURRENT_USER_IDENTITIES_KEY]

                if (identities == null) {
                    identities = accountClaims[NAMSALConstants.USER_IDENTITIES_KEY]
                }

                if (identities != null && identities is JSONArray) {
                    unlink.isEnabled =
                        (NAMSALConstants.AUTHENTICATION_SOURCE_VALUE_LOCAL.equals(
                            authenticationSource,
                            ignoreCase = true
                        ) && identities.length() > 0) ||
                                (NAMSALConstants.AUTHENTICATION_SOURCE_VALUE_SOCIAL.equals(
                                    authenticationSource,
                                    ignoreCase = true
                                ) && identities.length() > 1
                                        )
                }
            }
        }
    }

    /**
     * Returns true only when the kmsi claim equals "True" ignoring case, so "true" also counts; a
     * null account, claims map or missing claim gives false, and a non-String claim throws on the
     * cast.
     */
    fun isKMSISelectedForLocalAccountSource(account: IAccount?): Boolean {
        val accountClaims: Map<String, Any>? = account?.claims

        if (accountClaims != null) {
            val kmsi: Any? = accountClaims[NAMSALConstants.KMSI_SELECTED_KEY]
            kmsi?.let {
                val selectedKmsi = kmsi as String
                return NAMSALConstants.KMSI_SELECTED_VALUR_TRUE.equals(selectedKmsi, ignoreCase = true)
            }
        }
        return false
    }

    /**
     * Returns an empty string when the account, its claims or the claim is missing; a non-String
     * value throws on the cast.
     */
    fun getSocialEmail(account: IAccount?): String {
        return account?.claims?.get(NAMSALConstants.SOCIAL_EMAIL_KEY) as String? ?: ""
    }

    fun printAuthResponse(authResponse: AuthResponse) {
        // When the result, its account or its claims map is null, only the token line is logged.
        val accessToken: String? = authResponse.authenticationResult?.accessToken
        // the token value is a secret, so only its presence is logged
        LogUtil.i("accessToken :: ${if (accessToken == null) null else "<redacted>"}")
        // Every account claim key is logged, in the map's iteration order; claim values are personal data and are not logged.
        val accountClaim: Map<String, *>? = authResponse.authenticationResult?.account?.claims
        accountClaim?.let {
            val iterator = it.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key
                val value = entry.value
                LogUtil.i("entry is $key with value as ${if (value == null) null else "<redacted>"}")
            }
        }
    }
}
