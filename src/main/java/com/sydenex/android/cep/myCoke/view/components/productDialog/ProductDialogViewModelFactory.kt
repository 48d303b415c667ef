/*
 * Builds a ProductDialogViewModel with the given repository for any requested class. The unchecked
 * cast means this factory fits only that view model.
 */
package com.sydenex.android.cep.myCoke.view.components.productDialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository

class ProductDialogViewModelFactory(private val virtualCartRepository: VirtualCartRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ProductDialogViewModel(virtualCartRepository) as T
    }
}
