/*
 * Lets the host set up the sign-in card whenever its row binds.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard

interface AccountSignInEvent {
    fun setupAccountSignIn(card: SignInCard?)
}
