/*
 * Stand-in for MSAL's AcquireTokenParameters (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AcquireTokenParameters {
    private final Activity activity;
    private final List<String> scopes;
    private final String authority;
    private final List<Map.Entry<String, String>> extraQueryStringParameters;
    private final IAccount account;
    private final String loginHint;
    private final AuthenticationCallback callback;

    AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        scopes = builder.scopes;
        authority = builder.authority;
        extraQueryStringParameters = builder.extraQueryStringParameters;
        account = builder.account;
        loginHint = builder.loginHint;
        callback = builder.callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getAuthority() {
        return authority;
    }

    public List<Map.Entry<String, String>> getExtraQueryStringParameters() {
        return extraQueryStringParameters;
    }

    public IAccount getAccount() {
        return account;
    }

    public String getLoginHint() {
        return loginHint;
    }

    public AuthenticationCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private Activity activity;
        private List<String> scopes = new ArrayList<>();
        private String authority;
        private List<Map.Entry<String, String>> extraQueryStringParameters = new ArrayList<>();
        private IAccount account;
        private String loginHint;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Map.Entry<String, String>> parameters) {
            this.extraQueryStringParameters = new ArrayList<>(parameters);
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
