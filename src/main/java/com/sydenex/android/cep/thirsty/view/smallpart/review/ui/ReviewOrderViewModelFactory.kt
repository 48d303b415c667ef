/*
 * Supplies ReviewOrderViewModel instances to ViewModelProvider, all built on the one repository
 * held by the factory.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.review.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartDataSource
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository

/**
 * The default wires SmallPartDataSource and GetUserDataSource; a caller can pass another
 * repository.
 */
class ReviewOrderViewModelFactory(
    private val repository: SmallPartRepository = SmallPartRepository(SmallPartDataSource(), GetUserDataSource())
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a ReviewOrderViewModel, cast unchecked to T.
        return ReviewOrderViewModel(repository) as T
    }
}
