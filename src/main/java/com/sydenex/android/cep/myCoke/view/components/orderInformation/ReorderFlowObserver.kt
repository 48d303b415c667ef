/*
 * One-shot observer that, on the first Available cart state, asks the activity to show the reorder
 * alert and unregisters itself; items and activity must be set before registration.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import androidx.lifecycle.Observer

import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.provider.cart.CartState

class ReorderFlowObserver : Observer<CartState> {

    lateinit var items: List<OrderedItem>
    lateinit var activity: OrderInformationActivity

    override fun onChanged(cartState: CartState) {
        (cartState as? CartState.Available)?.apply {
            activity.showReorderAlert(total > 0, items)
            activity.viewModel.cartState.removeObserver(this@ReorderFlowObserver)
        }
    }
}
