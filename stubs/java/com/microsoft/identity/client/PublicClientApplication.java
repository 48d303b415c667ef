/*
 * Stand-in for MSAL's PublicClientApplication in multiple-account mode (com.microsoft.identity.client:msal).
 * Sign-in services are not rebuilt: MSAL needs the Azure AD B2C service and a browser, which
 * these machines lack. This plain replacement keeps only the calls the Azure B2C module makes:
 *
 * - createMultipleAccountPublicClientApplication reads the app's msal_config (res/raw): client_id and the
 *   authority_url of each B2C policy. An unreadable config fails with MsalClientException.
 * - acquireToken (interactive) signs in, without a browser, the account that a setting names: the JSON file given
 *   by the system property "msal.stub.account", or stubs/msal/account.json when the property is not set (a request
 *   made forAccount continues that cached account instead). The file holds the account's id-token claims (name,
 *   given_name, email, sub, authentication_source, kmsi, ...). Claims the policy itself would issue are computed
 *   from the request: acr is the policy name of the authority in lower case, kmsi follows the kmsi_checked query
 *   parameter unless the file sets it, new_user is true for option=signup. An authority that is not in msal_config,
 *   or a missing account file, fails the call. Each policy signs the account in under its own acr, as B2C does, so
 *   one person may hold several cached accounts.
 * - getAccounts lists the signed-in accounts; acquireTokenSilentAsync issues fresh tokens for a cached account and
 *   fails with MsalUiRequiredException when that account is not (or no longer) signed in; removeAccount signs out.
 *
 * Tokens are unsigned JWTs (header alg "none") carrying the claims, valid for one hour. The account cache lives in
 * memory for the process, like a device's token cache. Results come back on the main thread (at once when the
 * call is made there).
 */
package com.microsoft.identity.client;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    /** System property naming the account file; see the top of this file. */
    public static final String ACCOUNT_PROPERTY = "msal.stub.account";
    static final String DEFAULT_ACCOUNT_FILE = "stubs/msal/account.json";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    /** The signed-in accounts, keyed by sub and policy, shared by every application object of the process. */
    private static final Map<String, Account> ACCOUNTS = Collections.synchronizedMap(new LinkedHashMap<>());

    private final String clientId;
    /** Policy name (lower case) to authority URL, from msal_config. */
    private final Map<String, String> authorities;

    private PublicClientApplication(String clientId, Map<String, String> authorities) {
        this.clientId = clientId;
        this.authorities = authorities;
    }

    public static void createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        PublicClientApplication application;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject config = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            Map<String, String> authorities = new HashMap<>();
            JSONArray list = config.getJSONArray("authorities");
            for (int i = 0; i < list.length(); i++) {
                String url = list.getJSONObject(i).getString("authority_url");
                authorities.put(policyName(url), url);
            }
            application = new PublicClientApplication(config.getString("client_id"), authorities);
        } catch (Exception e) {
            MsalException error = clientError("invalid_configuration", "msal_config cannot be read: " + e);
            onMain(() -> listener.onError(error));
            return;
        }
        Logger.getInstance().info("MSAL stand-in created with " + application.authorities.size() + " authorities");
        onMain(() -> listener.onCreated(application));
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        List<IAccount> accounts;
        synchronized (ACCOUNTS) {
            accounts = new ArrayList<>(ACCOUNTS.values());
        }
        onMain(() -> callback.onTaskCompleted(accounts));
    }

    @Override
    public void removeAccount(IAccount account, RemoveAccountCallback callback) {
        boolean removed = account instanceof Account && ACCOUNTS.remove(((Account) account).key) != null;
        if (removed) {
            Logger.getInstance().info("MSAL stand-in signed out " + ((Account) account).key);
            onMain(callback::onRemoved);
        } else {
            MsalException error = clientError("no_account_found", "the account is not signed in");
            onMain(() -> callback.onError(error));
        }
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        AuthenticationCallback callback = parameters.getCallback();
        String policy = policyName(parameters.getAuthority());
        if (parameters.getActivity() == null || !authorities.containsKey(policy)) {
            MsalException error = clientError("unknown_authority",
                    "no activity, or authority not in msal_config: " + parameters.getAuthority());
            onMain(() -> callback.onError(error));
            return;
        }
        JSONObject claims;
        try {
            // A request for a given account (forAccount) continues that person's session under this policy.
            IAccount target = parameters.getAccount();
            claims = target instanceof Account ? new JSONObject(target.getClaims()) : readAccountSetting();
        } catch (IOException | JSONException e) {
            MsalException error = clientError("no_account_configured", "account setting cannot be read: " + e);
            onMain(() -> callback.onError(error));
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, String> entry : parameters.getExtraQueryStringParameters()) {
            query.put(entry.getKey(), entry.getValue());
        }
        long now = System.currentTimeMillis() / 1000;
        try {
            if (!claims.has("sub")) {
                String email = claims.optString("email", claims.optString("name", ""));
                claims.put("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
            }
            if (!claims.has("kmsi")) {
                claims.put("kmsi", "true".equals(query.get("kmsi_checked")) ? "True" : "False");
            }
            claims.put("new_user", "signup".equals(query.get("option")));
            claims.put("acr", policy);
            claims.put("tfp", policy);
            claims.put("iss", authorities.get(policy));
            claims.put("aud", clientId);
            claims.put("iat", now);
            claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
        } catch (JSONException e) {
            MsalException error = clientError("no_account_configured", e.toString());
            onMain(() -> callback.onError(error));
            return;
        }
        Account account = new Account(claims.optString("sub") + "-" + policy, toMap(claims), jwt(claims));
        ACCOUNTS.put(account.key, account);
        Logger.getInstance().info("MSAL stand-in signed in " + account.key);
        IAuthenticationResult result = result(account, parameters.getScopes());
        onMain(() -> callback.onSuccess(result));
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, IAccount account, String authority,
                                        SilentAuthenticationCallback callback) {
        Account cached = account instanceof Account ? ACCOUNTS.get(((Account) account).key) : null;
        if (cached == null) {
            MsalException error = new MsalException("MsalUiRequiredException", "no_account_found",
                    "no signed-in account for the silent request; sign in first");
            onMain(() -> callback.onError(error));
            return;
        }
        List<String> scopeList = new ArrayList<>();
        Collections.addAll(scopeList, scopes);
        IAuthenticationResult result = result(cached, scopeList);
        onMain(() -> callback.onSuccess(result));
    }

    private IAuthenticationResult result(Account account, List<String> scopes) {
        JSONObject claims = new JSONObject(account.claims);
        long now = System.currentTimeMillis() / 1000;
        try {
            claims.put("scp", android.text.TextUtils.join(" ", scopes));
            claims.put("iat", now);
            claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String accessToken = jwt(claims);
        return new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return accessToken;
            }

            @Override
            public IAccount getAccount() {
                return account;
            }
        };
    }

    /** The policy name of an authority URL (its last path segment) or of a bare policy name, in lower case. */
    static String policyName(String authority) {
        if (authority == null) {
            return "";
        }
        String segment = authority.contains("/") ? Uri.parse(authority).getLastPathSegment() : authority;
        return segment == null ? "" : segment.toLowerCase(Locale.ROOT);
    }

    private static JSONObject readAccountSetting() throws IOException, JSONException {
        String path = System.getProperty(ACCOUNT_PROPERTY, DEFAULT_ACCOUNT_FILE);
        try (InputStream in = new FileInputStream(new File(path))) {
            return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return Collections.unmodifiableMap(map);
    }

    private static String jwt(JSONObject claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        return Base64.encodeToString(header.getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static MsalException clientError(String code, String message) {
        return new MsalException("MsalClientException", code, message);
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** A signed-in account of one policy. */
    private static final class Account implements IAccount {
        final String key;
        final Map<String, Object> claims;
        final String idToken;

        Account(String key, Map<String, Object> claims, String idToken) {
            this.key = key;
            this.claims = claims;
            this.idToken = idToken;
        }

        @Override
        public Map<String, Object> getClaims() {
            return claims;
        }

        @Override
        public String getIdToken() {
            return idToken;
        }

        @Override
        public String toString() {
            return "Account{" + key + "}";
        }
    }
}
