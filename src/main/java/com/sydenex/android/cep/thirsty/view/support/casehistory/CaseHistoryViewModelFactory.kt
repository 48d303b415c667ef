/*
 * Builds case history view models from the application instance and a repository held by this
 * factory.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.thirsty.provider.support.CaseHistoryRepository

/**
 * The default repository is created once per factory, so every view model this factory creates
 * shares that one instance.
 */
class CaseHistoryViewModelFactory(@JvmField val caseHistoryRepository: CaseHistoryRepository = CaseHistoryRepository()) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CaseHistoryViewModel(ApplicationEx.getInstance(),caseHistoryRepository) as T
    }
}
