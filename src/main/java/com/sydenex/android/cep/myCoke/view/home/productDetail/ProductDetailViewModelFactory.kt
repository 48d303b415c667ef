/*
 * Builds a ProductDetailViewModel with the given application and virtual cart repository for any
 * requested class, so the unchecked cast holds only when that view model is requested.
 */
package com.sydenex.android.cep.myCoke.view.home.productDetail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository

class ProductDetailViewModelFactory(
    val application: Application,
    val virtualCartRepository: VirtualCartRepository
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProductDetailViewModel(application,virtualCartRepository) as T
    }
}
