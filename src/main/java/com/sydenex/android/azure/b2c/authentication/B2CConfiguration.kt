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
     * Zero means "not set". The setters never write zero, so this stays zero only until a non-zero
     * value is given.
     */
    private var msalConfig: Int = 0
    private var scopes: List<String> = emptyList()
    private var claims: List<AccountClaimConfig> = emptyList()
    private var policies: List<Policy> = emptyList()
    private var errorCodes: List<B2CPredefinedError> = emptyList()
    /**
     * Used as the locale until setMSALLocale receives a non-empty string.
     */
    private var msalLocale = "en"

    fun setConfig(
        msalConfig: Int,
        scope: B2CScope,
        claims: List<AccountClaimConfig>,
        policies: List<Policy>,
        error: List<B2CPredefinedError> = emptyList()
    ) = this.run {
        // Each argument is applied only when non-zero or non-empty. An empty or zero argument
        // keeps the earlier value, so a call can never clear a setting.
        if (msalConfig != 0) this.msalConfig = msalConfig
        if (scope.value.isNotEmpty()) this.scopes = scope.value
        if (claims.isNotEmpty()) this.claims = claims
        if (policies.isNotEmpty()) this.policies = policies
        if (error.isNotEmpty()) this.errorCodes = error
    }

    /**
     * Returns zero if no non-zero config was ever supplied.
     */
    fun getMsalConfig(): Int = msalConfig

    fun setMSALConfig(msalConfig: Int) = this.run {
        if (msalConfig != 0) this@B2CConfiguration.msalConfig = msalConfig
    }

    fun getAzureB2CScope(): List<String> = scopes

    fun setAzureScope(scope: B2CScope) = this.run {
        if (scope.value.isNotEmpty()) this@B2CConfiguration.scopes = scope.value
    }

    fun getAzureB2CLocale(): String = msalLocale
    fun setMSALLocale(lang: String) = this.run {
        // An empty string is ignored, so the current locale stays.
        if (lang.isNotEmpty())
            msalLocale = lang
    }

    fun getAzureAccountClaims(): List<AccountClaimConfig> = claims

    fun setAzureAccountClaim(claims: List<AccountClaimConfig>) = this.run {
        if (claims.isNotEmpty()) this@B2CConfiguration.claims = claims
    }

    fun getAzureB2CPolicies(): List<Policy> = policies

    fun setAzurePolicies(policy: List<Policy>) = this.run {
        if (policy.isNotEmpty()) this@B2CConfiguration.policies = policy
    }

    fun getAzureAccountErrorCode(): List<B2CPredefinedError> = errorCodes

    fun setB2CAccountErrorCode(error: List<B2CPredefinedError>) = this.run {
        if (error.isNotEmpty()) this@B2CConfiguration.errorCodes = error
    }

    /**
     * These claim and error getters select their entry by subtype through B2CUtils. The lists stay
     * empty until a setter supplies entries.
     */
    fun getAccountMergeSUSIClaim(): String = B2CUtils.getAccountClaimValue {
        it is AccountClaimConfig.AccountMerge
    }

    fun getAccountPasswordResetClaim(): String = B2CUtils.getAccountClaimValue {
        it is AccountClaimConfig.AccountPasswordReset
    }

    fun getRefreshTokenRevokedError(): String = B2CUtils.getAccountErrorCodeValue { account ->
        account is B2CPredefinedError.B2CRefreshTokenRevokedError
    }

    fun getUserPasswordResetError(): String = B2CUtils.getAccountErrorCodeValue { account ->
        account is B2CPredefinedError.PasswordReset
    }

    fun getUserCancelledError(): String = B2CUtils.getAccountErrorCodeValue { account ->
        account is B2CPredefinedError.UserCancelledError
    }

    fun getOAuthSessionRevocationError(): String = B2CUtils.getAccountErrorCodeValue {
        it is B2CPredefinedError.AuthSessionRevoked
    }

    fun getB2CPredefinedGenericError(): String = B2CUtils.getAccountErrorCodeValue {
        it is B2CPredefinedError.GenericError
    }

    /**
     * Policy IDs are looked up by Policy subtype. The list is empty until setConfig or
     * setAzurePolicies provides policies.
     */
    fun getSignInSignUpPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.SignInSignUp }

    fun getForgotPasswordPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.PasswordReset }

    fun getLinkPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.Link }

    fun getUnLinkPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.UnLink }

    fun getAddOutletPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.AddOutlet }

    fun getChangePasswordPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.ChangePassword }

    fun getChangeEmailPolicy(): String = B2CUtils.getPolicyID { account -> account is Policy.ChangeEmail }

}
