/*
 * Holds the search bar's UI state: text, hint and a searching flag as mutable LiveData, plus flags
 * derived from the user. hasUser maps the shared user stream to whether a user exists.
 * showSignInHint is recalculated from isOnToolbar and the user's current value each time the cart
 * state emits. clearText empties the text.
 */
package com.sydenex.android.cep.myCoke.view.components.searchBar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import com.sydenex.android.cep.myCoke.provider.user.UserRepository

/**
 * SearchBar Component ViewModel
 */
class SearchBarViewModel : ViewModel() {
    companion object {
        private fun isUserPresent(user: User?): Boolean {
            return user != null
        }

        /**
         * The sign-in hint shows on the toolbar while no user is signed in.
         */
        private fun computeSignInHint(model: SearchBarViewModel, state: CartState): Boolean {
            // The cart state is ignored; it only sets when this runs, and the user value is read
            // at that moment.
            return model.isOnToolbar && UserRepository.getInstance().user.value == null
        }
    }

    /**
     * A plain field rather than LiveData, so a change reaches showSignInHint only on the next cart
     * state emission.
     */
    var isOnToolbar = false
    var text = MutableLiveData<String>()
    var hint = MutableLiveData<String>("")
    var searching = MutableLiveData<Boolean>(false)
    fun clearText() {
        text.value = ""
    }
    val user: LiveData<User> = UserRepository.getInstance().user
    val hasUser: LiveData<Boolean> = user.map { u: User? -> isUserPresent(u) }
    val showSignInHint: LiveData<Boolean> =
        CartRepository.getInstance().getCartState().map { sourceState -> computeSignInHint(this, sourceState) }
}
