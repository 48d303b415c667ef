/*
 * Binds the sign-in row and hides the card for a signed-in user.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.AccountSignInBinding

class AccountSignInViewHolder(val binding: AccountSignInBinding, private val signInEvent: AccountSignInEvent?): RecyclerView.ViewHolder(binding.root)  {

    fun setUserAuthenticated(isUserAuthenticated: Boolean) {
        // This runs on every bind, before the visibility change, even when the card is about to be
        // hidden.
        signInEvent?.setupAccountSignIn(binding.signInCard)

        if (isUserAuthenticated) {
            binding.signInCard.visibility = View.GONE
        } else {
            binding.signInCard.visibility = View.VISIBLE
        }
    }
}
