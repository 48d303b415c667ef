/*
 * Builds MyWalletViewModel from the application instance and the address and payment repositories,
 * whatever class is requested.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository

/**
 * A factory that creates the view model outside the class contructor, whit the repositories instances.
 */
class MyWalletViewModelFactory(
    private val addressRepository : AddressRepository = AddressRepository.getInstance(),
    private val storePaymentRepository : MyWalletRepository = MyWalletRepository(StorePaymentDataSource()),
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so requesting any other ViewModel type still compiles but fails with
     * a ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyWalletViewModel(
            ApplicationEx.getInstance(),
            addressRepository,
            storePaymentRepository
        ) as T
    }
}
