/*
 * Models the propose-order screen states: loading, initial, a clear-cart result flagging whether
 * the cart was cleared, and an error wrapping an FCException.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import com.sydenex.android.cep.base.infrastructure.error.FCException

sealed class ProposeOrderState() {
    data object Loading : ProposeOrderState() // started loading ,trigger loader to screen
    data object InitialState : ProposeOrderState()
    class ClearCartSuccess(val isClear: Boolean): ProposeOrderState()
    class Error(val exception: FCException) :
        ProposeOrderState()
}
