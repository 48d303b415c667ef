/*
 * Always builds a SettingsViewModel from the application and repository, whatever class is
 * requested, so the provider using it must only ask for that type; the unchecked cast defers any
 * mismatch to the caller.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository

class SettingsViewModelFactory(
    private val repository: SmallPartRepository,
    private val application: Application
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingsViewModel(application, repository) as T
    }
}
