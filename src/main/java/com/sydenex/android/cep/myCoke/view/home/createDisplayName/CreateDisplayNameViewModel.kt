/*
 * Checks a display name through FreestyleCrewManager and exposes the outcome to the layout as
 * LiveData. validateDisplayName trims the text and sends it to the manager. The listener posts a
 * CreateDisplayNameState and then calls updateValidationState, which posts three boolean flags.
 * All updates use postValue, so callbacks can arrive on any thread, but observers see the new
 * values only after the main thread handles them. The mapped LiveData fields turn the current
 * state into the booleans that bindings can read.
 */
package com.sydenex.android.cep.myCoke.view.home.createDisplayName

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener

class CreateDisplayNameViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        /**
         * True only for InvalidDisplayName with the flag set. The default InvalidDisplayName()
         * gives false.
         */
        fun isProfanityErrorState(state: CreateDisplayNameState): Boolean =
            state is CreateDisplayNameState.InvalidDisplayName && state.hasProfanityError

        fun isValidNameState(state: CreateDisplayNameState): Boolean =
            state is CreateDisplayNameState.ValidDisplayName
    }

    /**
     * Starts invalid, so the fragment ignores a submit click until a success result has been
     * posted.
     */
    private val displayNameState =
        MutableLiveData<CreateDisplayNameState>(CreateDisplayNameState.InvalidDisplayName())

    val stateLiveData: LiveData<CreateDisplayNameState> = displayNameState

    /**
     * The map runs again on each state change, but only while something observes the result.
     */
    val profanityErrorLiveData: LiveData<Boolean> = stateLiveData.map { isProfanityErrorState(it) }

    val validNameLiveData: LiveData<Boolean> = stateLiveData.map { isValidNameState(it) }

    var profanityError = MutableLiveData<Boolean>(false)

    var validName = MutableLiveData<Boolean>(false)

    val hasText = MutableLiveData<Boolean>(false)

    /**
     * The layout pads the input's end while the clear icon shows, that is while there is text.
     */
    val compactMode: MutableLiveData<Boolean>
        get() = hasText

    fun validateDisplayName(text: CharSequence, start: Int, before: Int, count: Int) {
        // Trimming means "  Ann " is checked as "Ann", and text of only spaces is checked as
        // empty.
        val trimmedText = text.toString().trim()
        FreestyleCrewManager.getInstance().isDisplayNameValid(
            trimmedText,
            object : Listener<String>() {
                override fun onError(error: FreestyleCrewError) {
                    val emptyText: Boolean = trimmedText.isEmpty()
                    // On error, empty text gives InvalidDisplayName(false) and clears every flag.
                    // Any other text, such as "x", gives InvalidDisplayName(true) and sets
                    // profanityError.
                    val profanityError: Boolean = trimmedText.isNotEmpty()
                    displayNameState.postValue(
                        CreateDisplayNameState.InvalidDisplayName(profanityError)
                    )
                    updateValidationState(emptyText, profanityError)
                }

                override fun onSuccess(result: String) {
                    displayNameState.postValue(
                        CreateDisplayNameState.ValidDisplayName(result)
                    )
                    // On success, the state stores the result from the manager, and the emptiness
                    // flag still comes from the local trimmed text.
                    updateValidationState(trimmedText.isEmpty(), false)
                }
            }
        )
    }

    /**
     * Empty text takes priority over profanity. For example, (true, true) posts false, false,
     * false, while (false, true) posts validName false, profanityError true and hasText true.
     */
    fun updateValidationState(
        emptyText: Boolean,
        hasProfanity: Boolean
    ) {
        if (emptyText) {
            validName.postValue(false)
            this@CreateDisplayNameViewModel.profanityError.postValue(false)
            hasText.postValue(false)
        } else if (hasProfanity) {
            validName.postValue(false)
            this@CreateDisplayNameViewModel.profanityError.postValue(true)
            hasText.postValue(true)
        } else {
            validName.postValue(true)
            this@CreateDisplayNameViewModel.profanityError.postValue(false)
            hasText.postValue(true)
        }
    }
}
