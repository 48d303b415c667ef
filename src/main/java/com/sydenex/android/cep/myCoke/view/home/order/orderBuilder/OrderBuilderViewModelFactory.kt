/*
 * Supplies OrderBuilderViewModel instances to ViewModelProvider, passing in the application and
 * the repositories given at construction. A new ProductDataRepository is created when none is
 * passed.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data.OrderBuilderRepository

class OrderBuilderViewModelFactory(
    private val application: Application,
    private val virtualCartRepository: VirtualCartRepository,
    private val addressRepository: AddressRepository,
    private val repository: OrderBuilderRepository,
    private val productDataRepository: ProductDataRepository = ProductDataRepository()
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always builds an OrderBuilderViewModel, so the unchecked cast
     * holds only when that class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderBuilderViewModel(
            application,
            virtualCartRepository,
            addressRepository,
            repository,
            productDataRepository
        ) as T
    }

}
