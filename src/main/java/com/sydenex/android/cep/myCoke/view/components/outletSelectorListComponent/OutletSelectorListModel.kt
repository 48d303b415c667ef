/*
 * Row data for the outlet selector; selected can change so the dialog can move the mark in place,
 * and outlet is null only for the all-outlets row.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent

import com.sydenex.android.cep.myCoke.model.Outlet

data class OutletSelectorListModel(
    var selected: Boolean = false,
    val displayName: String = "",
    val outlet: Outlet?,
    val showAllOutlet: Boolean = false
) {
    /**
     * The display name defaults to the outlet's outletNameWithID.
     */
    constructor(outlet: Outlet, displayName: String? = null) : this(
        selected = false,
        displayName = displayName ?: outlet.outletNameWithID,
        outlet = outlet,
        showAllOutlet = false
    )
}
