/*
 * Technical error codes for parsing, HTTP, Bluetooth, OAuth, SDK and sync failures, each with a
 * label returned by toString and an id returned by getId. Most ids sit in the 20000 range, but the
 * login entries use 1 to 3, several use three-digit values such as 401, 409 and 500, and the two
 * SDK entries use 30000 and 40000. Callers that match by id must therefore compare exact values
 * rather than ranges.
 */
package com.sydenex.android.cep.base.infrastructure.error.type;

/**
 * Error type enum, defining all the possible known errors for the defined type.
 */
public enum TechnicalErrorType implements ErrorType {
    PARSE("Parse", 20000),
    HTTP_ERROR("Http", 20001),
    GENERIC("Generic", 20002),
    BLUETOOTH_CONNECTION_FAILED("Bluetooth connection failed", 20003),
    BLUETOOTH_OPERATION_MISSING_CONTEXT("Bluetooth operation missing context", 20004),
    BLUETOOTH_SCAN_COULD_NOT_FIND_DEVICE("Bluetooth scanning could not find device", 20005),
    BLUETOOTH_NO_SERIAL_AVAILABLE("Bluetooth could not find serial number", 20006),
    BLUETOOTH_NO_AUTH_TOKEN_AVAILABLE("Bluetooth could not find auth token", 20007),
    DISPENSER_MISSING("Dispenser missing", 20008),
    LOCAL_OPERATION_FAILED("Local operation failed", 20009),
    ADAPTER_MISSING("Adapter missing", 20010),
    APP_SYNC_FAILED("App sync failed", 20011),
    OFFLINE("Device is offine", 20012),
    MISSING_ADDRESS("Missing address list", 20013),
    /**
     * These three ids are small integers, unlike the 20000-series codes above.
     */
    MC_LOGIN_WRONG_PASSWORD("MCLogin wrong username or password", 1),
    MC_LOGIN_INVALID_USER("MCLogin user not found", 2),
    MC_LOGIN_MANY_INCORRECT("MCLogin many wrong login attempts", 3),
    HTTP_UNAUTHORIZED("Http Unauthorized", 401),
    OAUTH_FAILED_GENERIC("OAuth failed generic", 20013),
    OAUTH_FAILED_NEW("OAuth failed to get new token, block login", 20014),
    OAUTH_FAILED_UNAUTHORIZED("OAuth failed unauthorized", 20015),
    FREESTYLE_CREW_SDK_GENERIC("Freestyle crew sdk generic error", 30000),
    SALES_FORCE_SDK_GENERIC("Sales Force sdk generic error", 40000),
    CHECKOUT_CONFLICT("Checkout conflict", 409),
    PAYMENT_ERROR("Payment error", 500),
    APP_SYNC_TIME_OUT("Time out error", 50000),
    DUPLICATE_PO_NUMBER("Duplicate PO number", 422),
    CONA_ERROR("CONA Error", 510),
    REST_API_FAILED("Rest API failed", 20016),
    SIMULATE_STATUS_FAILED("Simulate status failed", 400),
    NO_ORDERS("No orders found", 411);



    private String stringValue;
    private int intValue;

    TechnicalErrorType(String stringValue, int intValue) {
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    @Override
    public int getId() {
        return intValue;
    }

    /**
     * Changes the id of the shared enum constant in place and returns it for chaining; every later
     * getId call on this constant anywhere sees the new value.
     */
    public TechnicalErrorType setIntValue(int intValue) {
        this.intValue = intValue;
        return this;
    }

    public TechnicalErrorType setStringValue(String stringValue) {
        this.stringValue = stringValue;
        return this;
    }

    /**
     * Returns the label, not the constant name, e.g. "Http" for HTTP_ERROR.
     */
    @Override
    public String toString() {
        return stringValue;
    }
}
