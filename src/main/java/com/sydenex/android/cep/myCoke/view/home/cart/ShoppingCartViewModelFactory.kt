/*
 * Builds the cart screen's view model for a ViewModelProvider. The address and virtual cart
 * repositories are passed in. The product and cart repositories default to new instances. The
 * default cart repository combines three parts: a local source built from the shared preferences
 * instance and the database's virtual cart DAO, a remote source, and a config data source. Kotlin
 * evaluates these defaults once, when the factory is constructed, not on each create call.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartLocalDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRemoteDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRepository

/**
 * Factory class used to create ShoppingCartViewModel instance.
 */
@StabilityInferred(parameters = 0)
class ShoppingCartViewModelFactory(
    private val application: Application,
    private val addressRepository: AddressRepository,
    private val virtualCartRepository: VirtualCartRepository,
    private val productDataRepository: ProductDataRepository = ProductDataRepository(),
    private val shoppingCartRepository: ShoppingCartRepository =
        ShoppingCartRepository(
            localDataSource = ShoppingCartLocalDataSource(
                AppPreferences.getInstance(),
                AppDatabase.getDatabase(application).getVirtualCartDao()
            ),
            remoteDataSource = ShoppingCartRemoteDataSource(),
            firebaseDataSource = FirebaseBasicmyCokeConfigDataSource()
        ),
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted and every call returns a ShoppingCartViewModel, so the cast to
     * T is unchecked and its warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new view model, but all of them share the repository instances held
        // by this factory, so view models from one factory see the same cart repository.
        return ShoppingCartViewModel(
            application = application,
            addressRepository = addressRepository,
            virtualCartRepository = virtualCartRepository,
            shoppingCartRepository = shoppingCartRepository,
            productRepository = productDataRepository
        ) as T
    }
}
