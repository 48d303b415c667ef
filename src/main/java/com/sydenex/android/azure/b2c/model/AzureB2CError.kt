/*
 * Closed set of failures reported to callers, each pairing a numeric code with a message for the
 * user; only MsalExceptionError carries the underlying MsalException, and GenericError lets the
 * caller choose any code and text.
 */
package com.sydenex.android.azure.b2c.model

import com.microsoft.identity.client.exception.MsalException

sealed class AzureB2CError(
    val code: Int,
    val error: String,
    val exception: MsalException? = null,
) {

    object NoInternetError: AzureB2CError(2, "Please check your internet connection!")

    object SDKNotInitializedError : AzureB2CError(3,"SDK is not Initialized")

    object PolicyNotSupportedError : AzureB2CError( 4,"Policy is not supported")

    /**
     * ConnectionTimeoutError and InvalidTokenError share this message, so only their codes 5 and 9
     * tell them apart.
     */
    object ConnectionTimeoutError : AzureB2CError(5,"We are experiencing technical difficulties. Please try again later.")

    object MSALAccountNotFoundError : AzureB2CError(6,"MSAL Account not found")

    object CustomTabsServiceNotSupportedError : AzureB2CError(7,"Browser CustomTabs Service is not Supported")

    /**
     * Always uses code 8, but the message comes from the caller rather than being fixed.
     */
    class MsalExceptionError(errorMessage: String, exception: MsalException?) : AzureB2CError(8,errorMessage, exception)

    object InvalidTokenError: AzureB2CError(9,"We are experiencing technical difficulties. Please try again later.")

    class GenericError(code: Int, error: String) : AzureB2CError(code, error)
}
