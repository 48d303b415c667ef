/*
 * Stand-in for MSAL's IMultipleAccountPublicClientApplication (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    void getAccounts(LoadAccountsCallback callback);

    void removeAccount(IAccount account, RemoveAccountCallback callback);

    void acquireTokenSilentAsync(String[] scopes, IAccount account, String authority,
                                 SilentAuthenticationCallback callback);

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }
}
