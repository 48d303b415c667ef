/*
 * Supplies SmallPartViewModel instances built on one repository. By default, each factory builds
 * that repository from a new small-part data source and a new user data source.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartDataSource
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository

@Suppress("UNCHECKED_CAST")
class SmallPartViewModelFactory(
    private val repository: SmallPartRepository = SmallPartRepository(
        SmallPartDataSource(),
        GetUserDataSource()
    )
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; the view model is cast to whatever T the caller requests.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SmallPartViewModel(repository) as T

}
