/*
 * Callback for outlet picks; null means the all-outlets row.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent

import com.sydenex.android.cep.myCoke.model.Outlet

interface OutletSelectorListOnOutletSelected {
    fun onOutletSelected(outlet: Outlet?)
}
