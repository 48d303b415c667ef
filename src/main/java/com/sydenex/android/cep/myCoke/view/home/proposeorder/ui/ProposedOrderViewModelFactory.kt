package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.proposeorder.data.ProposedOrderRepository

/**
 * Factory class for creating an instance of [ProposedOrderViewModel].
 *
 * This factory is responsible for passing the required dependencies
 * (the [ProposedOrderRepository] and the [VirtualCartRepository]) to the ViewModel during its creation.
 *
 * @property repository Repository responsible for proposed order-related data operations.
 * @property virtualCartRepository Repository for the virtual cart.
 */
class ProposedOrderViewModelFactory(
    private val repository: ProposedOrderRepository,
    private val virtualCartRepository: VirtualCartRepository
) : ViewModelProvider.Factory {

    /**
     * Creates a [ViewModel] instance of the given type [T].
     *
     * This method is called automatically by [ViewModelProvider] when a ViewModel is requested.
     * It always returns a new [ProposedOrderViewModel] with the repositories injected.
     *
     * @param modelClass The ViewModel class that is being requested.
     * @return An instance of the ViewModel [T].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request yields a ProposedOrderViewModel. Because
        // of erasure, the unchecked cast does not fail here. A mismatched type surfaces only where
        // the caller uses the result. GetCartRepository is not supplied through the factory; a new
        // one is built for each ViewModel.
        return ProposedOrderViewModel(repository, virtualCartRepository, GetCartRepository()) as T
    }
}
