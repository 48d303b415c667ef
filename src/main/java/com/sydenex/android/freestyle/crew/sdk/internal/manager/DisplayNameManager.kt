/*
 * Validates user display names against a profanity filter, a length of 1 to 80 characters and an
 * allowed character set, and reports the outcome through a listener. setup must run first to build
 * the filter; until then isValid reports SetupError without checking. isValid runs every check and
 * gathers all failures into one validation error.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.freestyle.crew.sdk.internal.util.ProfanityFilter

import kotlin.text.Regex

internal class DisplayNameManager {

    private var profanityFilter: ProfanityFilter? = null
    /**
     * Lengths use String.length, which counts UTF-16 code units, so an emoji usually counts as
     * two.
     */
    private val maxNameCharacters = 80
    private val minNameCharacters = 1
    /**
     * Allows ASCII letters, digits, space, dot and the listed symbols across the whole name;
     * ${'$'} puts a literal dollar sign in the class, and * lets an empty name match, leaving
     * emptiness to the minimum check.
     */
    private val patternNoSpecialCharacters = "^[A-Za-z0-9!#${'$'}%&'*/=?^_+\\-`{|}~. ]*$"

    private fun validateMaxCharacters(name: String): Boolean {
        if (name.length <= maxNameCharacters) return true

        AppFlow.fromSDKToApp("Could not validate user name, maximum character length exceeded $name")
        return false
    }

    private fun validateMinCharacters(name: String): Boolean {
        if (name.length >= minNameCharacters) return true

        AppFlow.fromSDKToApp("Could not validate user name, minimum character length not reached $name")
        return false
    }

    private fun validateProfanity(
        profanityFilter: ProfanityFilter?,
        displayName: String
    ): Boolean {
        return if (profanityFilter != null) {
            !profanityFilter.isProfanity(displayName)
        } else {
            AppFlow.fromSDKToApp("Could not validate user name, profanity not validated $displayName")
            false
        }
    }

    private fun validateRegexCharacters(name: String): Boolean {
        if (Regex(patternNoSpecialCharacters).matches(name)) return true

        AppFlow.fromSDKToApp("Could not validate user name, valid characters not validated $name")
        return false
    }

    /**
     * Error order follows the checks: "Bob@" that the filter does not flag fails only the
     * character check, giving [InvalidCharacterError].
     */
    fun isValid(displayName: String, listener: Listener<String>) {
        val errors = mutableListOf<FreestyleCrewError.DisplayNameError>()
        AppFlow.fromAppToSDK("Validating user name $displayName")

        // Without this guard validateProfanity would return false and every name would get a
        // ProfanityError.
        if (profanityFilter == null) {
            AppFlow.fromSDKToApp("Error trying to validate user name: Setup method not called to initialize the SDK")
            listener.onError(FreestyleCrewError.SetupError())
            return
        }

        if (!validateProfanity(profanityFilter, displayName)) errors.add(FreestyleCrewError.DisplayNameError.ProfanityError)
        if (!validateMinCharacters(displayName)) errors.add(FreestyleCrewError.DisplayNameError.MinimumLengthError)
        if (!validateMaxCharacters(displayName)) errors.add(FreestyleCrewError.DisplayNameError.MaximumLengthError)
        if (!validateRegexCharacters(displayName)) errors.add(FreestyleCrewError.DisplayNameError.InvalidCharacterError)

        if (errors.isEmpty()) {
            AppFlow.fromSDKToApp("Display name $displayName is valid")
            listener.onSuccess(displayName)
        } else {
            AppFlow.fromSDKToApp("Display name $displayName not valid because $errors")
            listener.onError(FreestyleCrewError.DisplayNameValidationError(displayName, errors))
        }
    }

    /**
     * Calling setup again replaces the filter with one built from the given context.
     */
    fun setup(applicationContext: Context) {
        profanityFilter = ProfanityFilter(applicationContext)
    }

}
