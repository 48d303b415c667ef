/*
 * Holds the cart subtotal display state; by default no items, empty texts and a visible but
 * disabled action button.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.model

data class SubTotalView(
    val totalItems: Int = 0,
    val subTotalValue: String = "",
    val savingsValue: String = "",
    val buttonLabel: String = "",
    val isActionButtonEnabled: Boolean = false,
    val isActionButtonVisible: Boolean = true,
    val errorMessage: String = "",
)
