package com.sydenex.android.cep.base.infrastructure.common.textValidator

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Defines the different errors for text validation
 */
@StabilityInferred(parameters = 1)
sealed class TextError {
    /** Cannot be empty */
    @StabilityInferred(parameters = 1)
    object MustNotBeEmpty : TextError()

    /** Min number of characters is not reached */
    @StabilityInferred(parameters = 1)
    object MustHaveMinCharacters : TextError()

    /** Max number of characters is exceeded */
    @StabilityInferred(parameters = 1)
    object MustNotExceedCharacters : TextError()

    /** Forbidden subset is found */
    @StabilityInferred(parameters = 1)
    object MustNotContainSubtset : TextError()

    /** Cannot contain whitespaces */
    @StabilityInferred(parameters = 1)
    object MustNotContainWhitespaces : TextError()

    /** Cannot contain Emoji */
    @StabilityInferred(parameters = 1)
    object MustNotContainEmoji : TextError()

    /** Cannot contain Profanity */
    @StabilityInferred(parameters = 1)
    object MustNotContainProfanity : TextError()

    /** Cannot contain Special Characters */
    @StabilityInferred(parameters = 1)
    object MustNotContainSpecialCharacters : TextError()

    /** Must conform to regex rules */
    @StabilityInferred(parameters = 1)
    object MustConformToRegex : TextError()

    /** Custom error with a title and a description resource */
    @StabilityInferred(parameters = 1)
    data class Custom(val errorTitleResourceId: Int, val errorDescriptionResourceId: Int) : TextError()
}
