package com.sydenex.android.cep.base.infrastructure.common.textValidator

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holds the result types of a validation. An Error may be built without a TextError, so its error
 * can be null.
 */
@StabilityInferred(parameters = 1)
class TextValidator {
    /**
     * The result of validation (success or error)
     */
    @StabilityInferred(parameters = 1)
    sealed class TextValidatorResult {
        /** Success case */
        @StabilityInferred(parameters = 1)
        object Success : TextValidatorResult()

        /** Error case */
        @StabilityInferred(parameters = 0)
        class Error(val error: TextError? = null) : TextValidatorResult()
    }
}
