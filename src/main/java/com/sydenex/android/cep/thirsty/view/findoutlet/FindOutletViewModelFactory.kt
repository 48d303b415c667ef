/*
 * Supplies FindOutletViewModel to ViewModelProvider with the application and a repository, which
 * defaults to createRepository().
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.thirsty.provider.search.SearchOutletResultRepository

class FindOutletViewModelFactory(private val application: Application, val repository: SearchOutletResultRepository = createRepository()) : ViewModelProvider.Factory {
  /**
   * The cast is unchecked, so any requested class gets a FindOutletViewModel.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T = FindOutletViewModel(application, repository) as T
}
