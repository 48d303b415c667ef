package com.sydenex.android.cep.base.infrastructure.error;

import com.sydenex.android.cep.base.infrastructure.error.type.ErrorType;

/**
 * Main class used to define a generic exception type.
 */

public class FCException {


    public ErrorType errorType;

    public FCException(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Returns the display text such as "Generic", not the constant name. A null errorType throws
     * NullPointerException here.
     */
    public String getTypeName() {
        return errorType.toString();
    }

    public ErrorType getErrorType() {
       return errorType;
    }

}
