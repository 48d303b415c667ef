/*
 * Always builds an EditNameViewModel from the application and authentication repository, whatever
 * class is requested, so it must only be used to provide that type; the unchecked cast defers any
 * mismatch to the caller.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editName

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository

class EditNameModelFactory(
    private val application: Application,
    private val authenticationRepository: AuthenticationRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditNameViewModel(application, authenticationRepository) as T
    }
}
