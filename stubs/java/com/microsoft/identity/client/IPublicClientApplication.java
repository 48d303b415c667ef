/*
 * Stand-in for MSAL's IPublicClientApplication (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

public interface IPublicClientApplication {
    /** Interactive sign-in; the stand-in signs in the configured account without a browser. */
    void acquireToken(AcquireTokenParameters acquireTokenParameters);

    interface LoadAccountsCallback {
        void onTaskCompleted(List<IAccount> result);

        void onError(MsalException exception);
    }

    interface IMultipleAccountApplicationCreatedListener {
        void onCreated(IMultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
