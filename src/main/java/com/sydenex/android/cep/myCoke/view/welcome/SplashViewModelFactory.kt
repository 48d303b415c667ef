/*
 * Creates SplashViewModel for ViewModelProvider from the given application and authentication
 * repository. Unless a RedirectRepository is passed in, it builds one over a
 * FirebaseBasicmyCokeConfigDataSource.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.view.home.account.data.RedirectRepository
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource

@Suppress("UNCHECKED_CAST")
class SplashViewModelFactory(
    private val application: Application,
    private val authenticationRepository: AuthenticationRepository,
    val repository: RedirectRepository = RedirectRepository(FirebaseBasicmyCokeConfigDataSource())
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored: every call returns a new SplashViewModel, and the unchecked
            // cast only holds when that class was requested.
            return SplashViewModel(authenticationRepository, repository, application) as T
    }
}
