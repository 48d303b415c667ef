/*
 * Lists the reorder states: ordered items ready, loading, an error with its exception, a switch to
 * an outlet that may be null, or a flag for the result of clearing the cart.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.OrderedItem
import com.sydenex.android.cep.myCoke.model.Outlet

sealed class ReorderState {
    class Available(val list: List<OrderedItem>) : ReorderState()
    object Loading : ReorderState()
    class Error(val exception: FCException) : ReorderState()
    class ChangeOutlet(val newOutlet: Outlet?) : ReorderState()
    class ClearCartSuccess(val isClear: Boolean) : ReorderState()
}
