/*
 * Builds the CatalogViewModel for a ViewModelProvider from the application and repositories passed
 * to the constructor, so the ViewModel gets those shared dependencies instead of making its own.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository

@StabilityInferred(parameters = 0)
class CatalogViewModelFactory(
    val application: Application,
    val virtualCartRepository: VirtualCartRepository,
    val authenticationRepository: AuthenticationRepository,
    val addressRepository: AddressRepository,
    val productDataRepository: ProductDataRepository =  ProductDataRepository()
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so each call builds a new CatalogViewModel from the same stored
     * dependencies and casts it to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CatalogViewModel(
            application,
            virtualCartRepository,
            authenticationRepository,
            addressRepository,
            productDataRepository
        ) as T
}
