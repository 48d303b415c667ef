/*
 * Holds the app-wide Azure AD B2C settings in a single mutable object: the MSAL config value,
 * scopes, account claims, policies, predefined error codes and locale. Values come in through
 * setConfig or the individual setters, and each setter ignores zero or empty input, so an earlier
 * value stays in place. The derived string properties store nothing; on every read they hand a
 * subtype check to B2CUtils, which picks the matching claim, error code or policy entry.
 */
package com.sydenex.android.azure.b2c.authentication

import com.sydenex.android.azure.b2c.utils.AccountClaimConfig
import com.sydenex.android.azure.b2c.utils.B2CPredefinedError
import com.sydenex.android.azure.b2c.utils.B2CScope
import com.sydenex.android.azure.b2c.utils.B2CUtils
import com.sydenex.android.azure.b2c.utils.Policy

/**
 * An object class to configure **Microsoft Azure AD B2C Authentication**
 */

object B2CConfiguration {

    /**
     * Zero stands for unset; no setter here ever stores zero, so once set it cannot be reset to
     * zero.
     */
    private var msalConfig: Int = 0
    private var scopes: List<String> = emptyList()
    private var claims: List<AccountClaimConfig> = emptyList()
    private var policies: List<Policy> = emptyList()
    private var errorCodes: List<B2CPredefinedError> = emptyList()
    /**
     * Defaults to "en"; setMSALLocale skips empty strings, so this is never empty.
     */
    private var msalLocale = "en"

    /**
     * Updates each field independently and only for non-zero or non-empty input, so e.g.
     * setConfig(0, scope, emptyList(), policies) keeps the old msalConfig and claims while
     * replacing scopes (if non-empty) and policies; error defaults to empty, which leaves
     * errorCodes untouched.
     */
    fun setConfig(
        msalConfig: Int,
        scope: B2CScope,
        claims: List<AccountClaimConfig>,
        policies: List<Policy>,
        error: List<B2CPredefinedError> = emptyList()
    ) = this.run {
        if (msalConfig != 0) this.msalConfig = msalConfig
        if (scope.value.isNotEmpty()) this.scopes = scope.value
        if (claims.isNotEmpty()) this.claims = claims
        if (policies.isNotEmpty()) this.policies = policies
        if (error.isNotEmpty()) this.errorCodes = error
    }

    fun getMsalConfig(): Int = msalConfig

    fun setMSALConfig(msalConfig: Int) = this.run {
        if (msalConfig != 0) this@B2CConfiguration.msalConfig = msalConfig
    }

    /**
     * Returns the stored list itself; an empty list means setAzureScope or setConfig never
     * received a non-empty scope.
     */
    val azureB2CScope: List<String> get() = scopes

    fun setAzureScope(scope: B2CScope) = this.run {
        if (scope.value.isNotEmpty()) this@B2CConfiguration.scopes = scope.value
    }

    val azureB2CLocale: String get() = msalLocale
    fun setMSALLocale(lang: String) = this.run {
        if (lang.isNotEmpty())
            msalLocale = lang
    }

    val azureAccountClaims: List<AccountClaimConfig> get() = claims

    fun setAzureAccountClaim(claims: List<AccountClaimConfig>) = this.run {
        if (claims.isNotEmpty()) this@B2CConfiguration.claims = claims
    }

    val azureB2CPolicies: List<Policy> get() = policies

    fun setAzurePolicies(policy: List<Policy>) = this.run {
        if (policy.isNotEmpty()) this@B2CConfiguration.policies = policy
    }

    val azureAccountErrorCode: List<B2CPredefinedError> get() = errorCodes

    fun setB2CAccountErrorCode(error: List<B2CPredefinedError>) = this.run {
        if (error.isNotEmpty()) this@B2CConfiguration.errorCodes = error
    }

    /**
     * Recomputed on every access, so each read goes through B2CUtils again rather than caching the
     * claim string.
     */
    val accountMergeSUSIClaim: String get() = B2CUtils.getAccountClaimValue {
        it is AccountClaimConfig.AccountMerge
    }

    val accountPasswordResetClaim: String get() = B2CUtils.getAccountClaimValue {
        it is AccountClaimConfig.AccountPasswordReset
    }

    val refreshTokenRevokedError: String get() = B2CUtils.getAccountErrorCodeValue { account ->
        account is B2CPredefinedError.B2CRefreshTokenRevokedError
    }

    val userPasswordResetError: String get() = B2CUtils.getAccountErrorCodeValue { account ->
        account is B2CPredefinedError.PasswordReset
    }

    val userCancelledError: String get() = B2CUtils.getAccountErrorCodeValue { account ->
        account is B2CPredefinedError.UserCancelledError
    }

    val oAuthSessionRevocationError: String get() = B2CUtils.getAccountErrorCodeValue {
        it is B2CPredefinedError.AuthSessionRevoked
    }

    val b2CPredefinedGenericError: String get() = B2CUtils.getAccountErrorCodeValue {
        it is B2CPredefinedError.GenericError
    }

    /**
     * Each policy getter differs only in the Policy subtype it asks B2CUtils to match.
     */
    val signInSignUpPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.SignInSignUp }

    val forgotPasswordPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.PasswordReset }

    val linkPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.Link }

    val unLinkPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.UnLink }

    val addOutletPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.AddOutlet }

    val changePasswordPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.ChangePassword }

    val changeEmailPolicy: String get() = B2CUtils.getPolicyID { account -> account is Policy.ChangeEmail }

}
