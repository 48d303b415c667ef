package com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab

/**
 * Only ENABLED and SELECTED tabs accept taps, as checked by isSelectable.
 */
enum class OrderStatusTabStates {
    LOADING, // Tab is loading
    DISABLED, // tab has nothing to display
    ENABLED, // Tab is not currently selected
    SELECTED // Tab is selected
}
