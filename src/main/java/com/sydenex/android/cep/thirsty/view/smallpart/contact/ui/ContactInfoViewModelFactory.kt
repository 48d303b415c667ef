/*
 * Builds ContactInformationViewModel on the same repository type as the catalog factory. By
 * default it uses a new repository made from small-part and user data sources.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartDataSource
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository

@Suppress("UNCHECKED_CAST")
class ContactInfoViewModelFactory(
    private val repository: SmallPartRepository = SmallPartRepository(
        SmallPartDataSource(),
        GetUserDataSource()
    )
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is ignored, and the result is cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ContactInformationViewModel(repository) as T

}
