/*
 * Carries the outcome of an authentication call: success, error or cancel, with the MSAL result on
 * success and an AzureB2CError on failure, tagged with the policy it concerns.
 */
package com.sydenex.android.azure.b2c.model

import com.microsoft.identity.client.IAuthenticationResult

data class AuthResponse(
    val policyResourceID: String?,
    val action: AuthAction,
    val authenticationResult: IAuthenticationResult?,
    val error: AzureB2CError? = null
) {
    /**
     * Lets callers pass only the action first and leave the result, policy and error as null.
     */
    constructor(
        authAction: AuthAction,
        authenticationResult: IAuthenticationResult? = null,
        policyResourceID: String? = null,
        azureB2CError: AzureB2CError? = null
    ) : this(policyResourceID, authAction, authenticationResult, azureB2CError)

    enum class AuthAction(val action: Int) {
        ACTION_SUCCESS(1),
        ACTION_ERROR(2),
        ACTION_CANCEL(3)
    }
}
