/*
 * Builds the support screen's view model from the application instance and a repository, which
 * defaults to one over a new data source unless another is passed in.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.view.home.support.FirebaseSupportDataSource
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository

class SupportActivityViewModelFactory(
    private val supportRepository: SupportRepository = SupportRepository(
        FirebaseSupportDataSource()
    )
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: a SupportActivityViewmodel is returned whatever class is
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SupportActivityViewmodel(
            ApplicationEx.getInstance(),
            supportRepository
        ) as T
    }
}
