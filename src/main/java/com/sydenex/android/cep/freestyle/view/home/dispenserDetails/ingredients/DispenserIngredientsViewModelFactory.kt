/*
 * Creates DispenserIngredientsViewModel with the ApplicationEx instance and a data source that
 * defaults to DispenserIngredientsDataSource, returning that type cast to whatever class is
 * requested.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx

class DispenserIngredientsViewModelFactory(
    private val dataSource: DispenserIngredientsDataSourceable = DispenserIngredientsDataSource()
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = ApplicationEx.getInstance()
        return DispenserIngredientsViewModel(application, dataSource) as T
    }
}
