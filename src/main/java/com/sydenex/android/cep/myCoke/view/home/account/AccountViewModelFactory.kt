/*
 * Builds the account view model from the application instance and a redirect repository, which
 * defaults to one backed by FirebaseBasicmyCokeConfigDataSource.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.view.home.account.data.RedirectRepository
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource

class AccountViewModelFactory(private val repository: RedirectRepository = RedirectRepository(FirebaseBasicmyCokeConfigDataSource()))  : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = ApplicationEx.getInstance()
        // Ignores modelClass and always builds AccountViewModel, so it fits only requests for that
        // type.
        return AccountViewModel(app, repository) as T
    }
}
