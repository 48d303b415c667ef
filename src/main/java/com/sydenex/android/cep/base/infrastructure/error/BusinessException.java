package com.sydenex.android.cep.base.infrastructure.error;

import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType;

/**
 * Main class used to define the business exception type
 *
 */

public class BusinessException extends FCException {


    /**
     * Accepts only BusinessErrorType, so the id always comes from the 10000 range.
     */
    public BusinessException(BusinessErrorType type) {
        super(type);
    }

}
