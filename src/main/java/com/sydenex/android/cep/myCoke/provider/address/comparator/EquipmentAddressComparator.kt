/*
 * Sorts outlet UI models alphabetically by outletName, ignoring case, so "beta", "Alpha" orders as
 * Alpha, beta.
 */
package com.sydenex.android.cep.myCoke.provider.address.comparator

import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

class EquipmentAddressComparator : Comparator<OutletResultUIModel> {
    override fun compare(outlet1: OutletResultUIModel, outlet2: OutletResultUIModel): Int {
        return outlet1.outletName.compareTo(outlet2.outletName, true)
    }
}
