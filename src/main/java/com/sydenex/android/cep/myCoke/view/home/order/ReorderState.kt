/*
 * Sealed states for reordering past orders: loading, loaded orders, an error, the result of
 * clearing the cart, and an initial state.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.PastOrder

sealed class ReorderState {
    object Loading : ReorderState()
    class Available() : ReorderState() {
        /**
         * Assigned after construction, so reading it before it is set throws
         * UninitializedPropertyAccessException.
         */
        lateinit var pastOrders: List<PastOrder>
    }

    class Error(val exception: FCException) : ReorderState()
    class ClearCartSuccess(val isClear: Boolean) : ReorderState()
    object InitialState : ReorderState()
}
