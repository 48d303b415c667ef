/*
 * Stand-in for MSAL's IAuthenticationResult (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
