/*
 * Models a validation result: either invalid, with an optional profanity flag, or valid and
 * carrying the accepted name.
 */
package com.sydenex.android.cep.myCoke.view.home.createDisplayName

sealed class CreateDisplayNameState {

    class InvalidDisplayName(val hasProfanityError: Boolean = false) : CreateDisplayNameState()

    class ValidDisplayName(val newDisplayName: String) : CreateDisplayNameState()
}
