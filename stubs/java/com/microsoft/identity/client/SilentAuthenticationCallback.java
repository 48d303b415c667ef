/*
 * Stand-in for MSAL's SilentAuthenticationCallback (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface SilentAuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);
}
