/*
 * Exposes three LiveData streams for the cart card, each mapped from shared singletons: sync state
 * from ShoppingCartSyncManager and cart state from CartRepository.
 */
package com.sydenex.android.cep.myCoke.view.components.dashboard.cartCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartState
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager

class CartCardViewModel : ViewModel() {
    private fun isSyncInProgress(syncState: ShoppingCartSyncManager.SyncState): Boolean =
        syncState is ShoppingCartSyncManager.SyncState.InProgress

    val syncInProgress: LiveData<Boolean> =
        ShoppingCartSyncManager.syncStateData.map(this::isSyncInProgress)

    private fun countItems(state: CartState): Int {
        // Only an Available state carries a total; EmptyCart, Loading and any other state count as
        // zero.
        return if (state is CartState.Available) state.total else 0
    }

    val itemCount: LiveData<Int> =
        CartRepository.getInstance().getCartState().map(this::countItems)

    private fun isCartVisible(state: CartState): Boolean =
        state == CartState.Loading || state is CartState.Available || state is CartState.EmptyCart

    val cartVisible: LiveData<Boolean> =
        CartRepository.getInstance().getCartState().map(this::isCartVisible)
}
