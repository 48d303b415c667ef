/*
 * Gives ViewModelProvider a DispenserCleaningViewModel built with the application singleton and a
 * default data source, unless another data source is passed in.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx

internal class DispenserCleaningViewModelFactory(
    private val dataSource: DispenserCleaningDataSourceable = DispenserCleaningDataSource())
    : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, a DispenserCleaningViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DispenserCleaningViewModel(
            ApplicationEx.getInstance(), dataSource) as T
}
