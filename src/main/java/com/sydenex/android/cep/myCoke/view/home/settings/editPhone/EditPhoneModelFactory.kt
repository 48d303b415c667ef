/*
 * Factory that lets ViewModelProvider build an EditPhoneViewModel with the application and
 * authentication repository.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editPhone

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository

class EditPhoneModelFactory(
    private val application: Application,
    private val authenticationRepository: AuthenticationRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns an EditPhoneViewModel, unchecked-cast to T.
        return EditPhoneViewModel(application, authenticationRepository) as T
    }
}
