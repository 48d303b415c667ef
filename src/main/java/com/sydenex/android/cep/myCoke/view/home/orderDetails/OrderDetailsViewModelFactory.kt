/*
 * Builds OrderDetailsViewModel for a ViewModelProvider, passing the application singleton and a
 * wallet repository. The repository defaults to one backed by a new StorePaymentDataSource, so
 * callers can supply their own.
 */
package com.sydenex.android.cep.myCoke.view.home.orderDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.StorePaymentDataSource

class OrderDetailsViewModelFactory(
    private val storePaymentRepository: MyWalletRepository =
        MyWalletRepository(StorePaymentDataSource())
) : ViewModelProvider.Factory {
    /**
     * The same OrderDetailsViewModel is returned for any modelClass requested, so the unchecked
     * cast only holds when this factory is used for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderDetailsViewModel(
            ApplicationEx.getInstance(),
            storePaymentRepository
        ) as T
    }
}
