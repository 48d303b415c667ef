/*
 * Holds the fixed Azure AD B2C settings: one access scope, one authority URL per policy kind,
 * claim configs keyed by policy name, and error codes mapped to predefined error kinds. The
 * sign-in and password-reset policy names are each used twice, in their URL and in lowercase form
 * in the claim configs, so changing a constant updates both places.
 */
package com.sydenex.android.cep.azure.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.sydenex.android.azure.b2c.utils.AccountClaimConfig
import com.sydenex.android.azure.b2c.utils.B2CPredefinedError
import com.sydenex.android.azure.b2c.utils.B2CScope
import com.sydenex.android.azure.b2c.utils.Policy

@StabilityInferred(parameters = 0)
object AzureConstant {
    /**
     * Used in the sign-in URL and, lowercased, by the account-merge claim config.
     */
    private const val SIGN_IN_POLICY_NAME = "B2C_1A_4_MOBILE_SIGNIN"
    private const val PASSWORD_POLICY_NAME = "B2C_1A_6_PASSWORDRESET"

    val b2cScope: B2CScope = B2CScope(
        listOf("https://login.portal.example/oauth-serviceV2/oauth.portal")
    )

    /**
     * The sign-in and password-reset URLs are built from the constants above; the other five are
     * literal strings.
     */
    val policies: List<Policy> = listOf(
        Policy.SignInSignUp("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/$SIGN_IN_POLICY_NAME/"),
        Policy.ChangeEmail("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/B2C_1A_5_PROFILEEDIT/"),
        Policy.ChangePassword("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/B2C_1A_7_PROFILEEDITPASSWORDRESET_MOBILE/"),
        Policy.Link("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/B2C_1A_AccountLinkP2/"),
        Policy.UnLink("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/B2C_1A_AccountLink_RemoveP2/"),
        Policy.PasswordReset("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/$PASSWORD_POLICY_NAME/"),
        Policy.AddOutlet("https://login.portal.example/tfp/00000000-0000-0000-0000-000000000000/B2C_1A_5_ADDOUTLET_MOBILE/")
    )

    /**
     * Claim configs get the lowercase form, e.g. "B2C_1A_4_MOBILE_SIGNIN" becomes
     * "b2c_1a_4_mobile_signin", while the policy URLs keep the original case.
     */
    private val signInPolicyName = SIGN_IN_POLICY_NAME.lowercase()
    private val passwordResetPolicyName = PASSWORD_POLICY_NAME.lowercase()

    val accountClaimConfigs: List<AccountClaimConfig> = listOf(
        AccountClaimConfig.AccountMerge(signInPolicyName),
        AccountClaimConfig.AccountPasswordReset(passwordResetPolicyName)
    )

    /**
     * Each error kind is bound to one code string; the session-revoked entry uses a non-numeric
     * code, unlike the three AADB2C codes.
     */
    val predefinedErrors: List<B2CPredefinedError> = listOf(
        B2CPredefinedError.UserCancelledError("AADB2C90091"),
        B2CPredefinedError.PasswordReset("AADB2C90118"),
        B2CPredefinedError.AuthSessionRevoked("AAD_Custom_Error_SessionRevoked"),
        B2CPredefinedError.B2CRefreshTokenRevokedError("AADB2C90129")
    )
}
