/*
 * Lists four button states: two settled (OPEN, CLOSED) and two in between (OPENING, CLOSING).
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

enum class ButtonsState {
    OPEN, OPENING, CLOSED, CLOSING
}
