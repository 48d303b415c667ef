/*
 * Creates DispenserAboutViewModel with the application instance and a data source, which defaults
 * to DispenserAboutDataSource and can be replaced by the caller.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx

/**
 * Factory class for DispenserAboutViewModel
 */
class DispenserAboutViewModelFactory(private val dataSource: DispenserAboutDataSourceable = DispenserAboutDataSource()) : ViewModelProvider.Factory {

    /**
     * The requested class is ignored; the cast only holds when the About view model is what was
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DispenserAboutViewModel(
        ApplicationEx.getInstance(),
        dataSource
    ) as T

}
