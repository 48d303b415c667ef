/*
 * Business error codes, each pairing a display label with a numeric id in the 10000 range that
 * getId reports through ErrorType. toString returns the label, so FCException.getTypeName yields
 * for example "Empty cart" for EMPTY_CART. The setters rewrite a constant's label or id in place
 * and return that same constant.
 */
package com.sydenex.android.cep.base.infrastructure.error.type;

/**
 * Error type enum, defining all the possible known errors for the defined type.
 * Mandatory: Each value from the list sholud have a unique id.
 */
public enum BusinessErrorType implements ErrorType {

    GENERIC("Generic", 10000),
    WIFI_ONLY("Wifi only", 10001),
    USER_DELETED_FROM_DISPENSER("User deleted from dispenser", 10002),
    NO_DISPENSERS_CONNECTED("No dispensers connected", 10003),
    NO_CURRENT_DATA_LOADED("No current data loaded", 10004),
    MISSING_SERIAL_ID("Missing serial id", 10005),
    TOKEN_DECLINED("Token declined", 10006),
    MISSING_DELIVERY_DATE("Missing delivery date", 10007),
    WRONG_DATE_FORMAT("Wrong date format", 10008),
    EMPTY_CART("Empty cart", 10009),
    MISSING_CORE_DATA("Missing core data", 10010),
    MISSING_AML_DATA("Missing AML data", 10011),
    NO_ORDERS("No orders found", 10013),
    MISSING_ORDER_STATUS_DETAILS_DATA("Missing order status details data",10014),
    EMPTY_SMALL_PART_DATA("Empty small part data", 10015),
    SMALL_PART_TICKET_EMPTY("Small part ticket empty ", 10016),
    NO_EQUIPMENT_TYPE("equipment list is empty ", 10017),
    /**
     * Ids are not listed in order: this constant carries 10019 while the last one carries 10018,
     * and 10012 is not used by any constant.
     */
    RESTRICT_CANADA_TYPE("Restrict Canada case", 10019),
    DEACTIVATED_USER_TYPE("deactivated user type", 10018);


    private String stringValue;
    private int intValue;

    BusinessErrorType(String stringValue, int intValue) {
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    @Override
    public int getId() {
        return intValue;
    }

    /**
     * Enum constants are single shared instances, so an id set here is seen by every holder of
     * this constant for the rest of the process.
     */
    public BusinessErrorType setIntValue(int intValue) {
        this.intValue = intValue;
        return this;
    }

    public BusinessErrorType setStringValue(String stringValue) {
        this.stringValue = stringValue;
        return this;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
