/*
 * Hosts the outlet selector bottom sheet inside a lazy list item. It passes the current UI state
 * and selector model, read from their State holders, along with the loading flag and view model.
 * Picking an outlet calls markSelectedOutlet on the view model.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel

internal class OutletSelectorItem(
    private val isLoading: Boolean,
    private val model: OrderHistoryViewModel,
    private val uiState: State<OutletSelectorUiState>,
    private val selectorModel: State<OutletSelectorModel>,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // Reading .value inside the composable subscribes it to both State objects, so a change to
        // either one triggers recomposition.
        val state = uiState.value
        val selector = selectorModel.value
        // Keyed on model, so the outlet callback stays the same object across recompositions.
        val onSelectOutlet = remember(model) { { outlet: Outlet -> selectOutlet(model, outlet) } }
        OutletSelectorBottomSheetHost(
            state,
            selector,
            isLoading,
            onSelectOutlet,
            model,
        )
    }

    companion object {
        private fun selectOutlet(
            model: OrderHistoryViewModel,
            outlet: Outlet,
        ) {
            model.markSelectedOutlet(outlet)
        }
    }
}
