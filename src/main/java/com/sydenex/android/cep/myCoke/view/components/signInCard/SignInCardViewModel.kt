/*
 * Holds the sign-in card's two observable flags, both false at start; SignInCard sets guestState
 * whenever the user changes.
 */
package com.sydenex.android.cep.myCoke.view.components.signInCard

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class SignInCardViewModel : ViewModel() {

    val guestState = ObservableBoolean(false)

    val signInVisible = ObservableBoolean(false)

}
