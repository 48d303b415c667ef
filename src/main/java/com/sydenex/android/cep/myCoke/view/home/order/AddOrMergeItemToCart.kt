package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager

/**
 * With isOnlyInsert, items are saved and success reported even when the list is empty. Otherwise
 * an empty list does nothing and leaves the reorder state unchanged. Runs on Dispatchers.IO, so the
 * state is posted.
 */
internal fun addOrMergeItemToCart(
    viewModel: OrderViewModel,
    isOnlyInsert: Boolean,
    items: MutableList<OrderedItem>
) {
    if (isOnlyInsert)
        {
            viewModel.virtualCartRepository.saveItems(
                items.map {
                    ShoppingCartProductListModel(
                        it.articleCode,
                        it.name,
                        it.amount,
                        1,
                        "",
                        "",
                        "",
                        0,
                        0
                    )
                }
            )
            viewModel._reorderState.postValue(ReorderState.ClearCartSuccess(true))
            return
        } else if (items.isNotEmpty()) {
        // Success is set only after the items have been handed to the sync manager.
        ShoppingCartSyncManager.addToVirtualCart(items)
        viewModel._reorderState.postValue(ReorderState.ClearCartSuccess(true))
    }
}
