/*
 * Models the outcome of clearing a cart: available with a flag and optional outlet, an error, or
 * empty.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.Outlet

sealed class ClearCartState {
    class Available(val currentState: Boolean, val outlet: Outlet?) : ClearCartState()

    class Error(val exception: FCException) : ClearCartState()

    class Empty : ClearCartState() {
        companion object {
            /**
             * EMPTY is one shared instance, exposed to Java as a static field.
             */
            @JvmField
            val EMPTY = Empty()
        }
    }
}
