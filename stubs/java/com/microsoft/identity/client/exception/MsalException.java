/*
 * Stand-in for MSAL's MsalException (see PublicClientApplication in the parent folder). The exception name tells
 * the kind, as MSAL's subclasses do: MsalClientException (bad call or configuration) or MsalUiRequiredException
 * (no signed-in account to answer a silent call).
 */
package com.microsoft.identity.client.exception;

import java.util.UUID;

public class MsalException extends Exception {
    private final String exceptionName;
    private final String errorCode;
    private final String correlationId = UUID.randomUUID().toString();

    public MsalException(String exceptionName, String errorCode, String message) {
        super(errorCode + ": " + message);
        this.exceptionName = exceptionName;
        this.errorCode = errorCode;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    /** Age of the refresh token behind a failed silent call; the stand-in keeps no refresh tokens. */
    public String getRefreshTokenAge() {
        return null;
    }
}
