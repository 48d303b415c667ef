/*
 * Builds an OrderViewModel for the lifecycle provider from the injected cart and product
 * repositories, and creates new support and cart-fetch repositories on each call.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.support.FirebaseSupportDataSource
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository

class OrderViewModelFactory(
    private val virtualCartRepository: VirtualCartRepository,
    private val productDataRepository: ProductDataRepository = ProductDataRepository()
) : ViewModelProvider.Factory {
    /**
     * The requested class is not checked: each call constructs an OrderViewModel and casts it to
     * T, which is why the unchecked cast is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderViewModel(
            virtualCartRepository,
            SupportRepository(FirebaseSupportDataSource()),
            productDataRepository,
            GetCartRepository()
        ) as T
    }
}
