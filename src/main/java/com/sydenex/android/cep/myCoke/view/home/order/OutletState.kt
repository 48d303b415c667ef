/*
 * Sealed states for outlet selection: loading, an available outlet with its list, an error, or
 * unauthenticated.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.Outlet

sealed class OutletState {
    object Loading : OutletState()
    /**
     * The current outlet and the list may each be null.
     */
    class Available(val currentOutlet: Outlet?, val outletList: List<Outlet>?) : OutletState()
    class Error(val exception: FCException) : OutletState()
    object UnAuth : OutletState()
}
