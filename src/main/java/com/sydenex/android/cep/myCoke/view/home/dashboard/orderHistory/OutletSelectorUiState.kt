/*
 * Bundles the outlet list and a loading flag into one immutable state value.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel

/**
 * With no arguments, this gives an empty list that is not loading.
 */
data class OutletSelectorUiState(
    val outlets: List<OutletSelectorListModel> = emptyList(),
    val isLoading: Boolean = false
)
