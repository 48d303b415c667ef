/*
 * Describes the login request. The constructor puts the user name and password into a parameter
 * map. Either builder wraps that same map in a GET NetworkOperation tagged "login". parseResponse
 * turns the reply text into a Login with Gson.
 */
package com.sydenex.android.cep.myCoke.provider.user;

import com.sydenex.android.cep.base.infrastructure.common.Constants;
import com.sydenex.android.cep.base.provider.base.NTBaseOperation;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.cep.myCoke.model.Login;
import com.sydenex.android.networkingsdk.NetworkOperation;
import com.google.gson.Gson;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class LoginOperation extends NTBaseOperation<Login> {

    public final String operationName = "login";
    public final String usernameKey = "username";
    public final String passwordKey = "password";
    /**
     * Filled once in the constructor; both builders pass this same map instance.
     */
    public HashMap<String, String> params;

    public LoginOperation(String userName, String password, Listener<Login> listener) {
        super(listener);

        // HashMap accepts null values, so a null user name or password is stored as is rather than
        // rejected here.
        params = new HashMap<>();

        params.put(usernameKey, userName);
        params.put(passwordKey, password);

    }

    @Override
    public NetworkOperation createNetworkOperation() {
        // This builder uses apiBaseUrl and buildRealOperation uses realApiBaseUrl; both tag the
        // operation with operationName.
        NetworkOperation operation = new NetworkOperation(Constants.apiBaseUrl + "login",
                params,
                NetworkOperation.HttpMethod.GET);

        operation.setOperationTagValue(operationName);

        return operation;
    }

    @Override
    public NetworkOperation buildRealOperation() {
        NetworkOperation operation = new NetworkOperation(Constants.realApiBaseUrl + "login",
                params,
                NetworkOperation.HttpMethod.GET);

        operation.setOperationTagValue(operationName);

        return operation;
    }

    @Override
    public Login parseResponse(@NotNull String responseString) {
        // Gson returns null for an empty string and throws JsonSyntaxException for malformed JSON.
        // Fields absent from the reply stay at their defaults in the Login.
        return new Gson().fromJson(responseString, Login.class);
    }
}
