/*
 * Stand-in for MSAL's AuthenticationCallback (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
