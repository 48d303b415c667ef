/*
 * Supplies the order information view model, built from the virtual cart repository it is given.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository

class OrderInformationViewModelFactory(private val virtualCartRepository: VirtualCartRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call creates a new cart repository but shares the same virtual cart repository
        // instance.
        return OrderInformationViewModel(
            virtualCartRepository,
            GetCartRepository()
        ) as T
    }
}
