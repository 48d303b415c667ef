/*
 * Creates ReviewRapidReOrderViewModel from the application instance and a wallet repository, using
 * a repository backed by a new StorePaymentDataSource unless one is passed in.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.StorePaymentDataSource

class ReviewRapidReOrderViewModelFactory @JvmOverloads constructor(
    val storePaymentRepository: MyWalletRepository = MyWalletRepository(StorePaymentDataSource())
) : ViewModelProvider.Factory {

    /**
     * Returns a ReviewRapidReOrderViewModel whatever modelClass names, so the unchecked cast holds
     * only when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = ApplicationEx.getInstance()
        @Suppress("UNCHECKED_CAST")
        return ReviewRapidReOrderViewModel(app, storePaymentRepository) as T
    }
}
