/*
 * Represents outlet state as one of four cases: loading, unauthenticated, an error carrying its
 * FCException, or available with the current outlet and the full outlet list.
 */
package com.sydenex.android.cep.myCoke.provider.address

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.Outlet

sealed class OutletState {
    object Loading:OutletState()
    object UnAuth:OutletState()
    class Available(val currentOutlet:Outlet,val outletList:List<Outlet>):OutletState()
    class Error(val exception: FCException):OutletState()
}
