/*
 * Builds an OrderHistoryViewModel from the application instance and a ProductDataRepository. By
 * default the repository wraps a new PastOrdersDataSource, and every view model this factory
 * creates shares it.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.provider.orders.PastOrdersDataSource
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository

@StabilityInferred(parameters = 0)
class OrderHistoryViewModelFactory(
    private val productDataRepository: ProductDataRepository = ProductDataRepository(
        PastOrdersDataSource()
    )
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, and the result is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OrderHistoryViewModel(ApplicationEx.getInstance(), productDataRepository) as T
}
