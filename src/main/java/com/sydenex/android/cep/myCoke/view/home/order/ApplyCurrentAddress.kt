/*
 * Sets the order view model's current outlet and saves its ids to app preferences, or resets both
 * when given null.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.loggingsdk.util.LogUtil

internal fun OrderViewModel.applyCurrentAddress(address: Outlet?) {
    LogUtil.i("Update current address in OF with " + address)
    address?.let {
        // Reuses the outlet list already loaded, so only the current selection changes.
        _outletState.value = OutletState.Available(it, availableOutlets.value)
        AppPreferences.instance.setCurrentAddress(it.ids)
    } ?: run {
        _outletState.value = OutletState.UnAuth
        AppPreferences.instance.setCurrentAddress(null)
    }
}
