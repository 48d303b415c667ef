/*
 * Contract the about screen depends on: access to the dispenser repository plus two delete calls.
 * Each delete call returns nothing and reports its outcome only through the Listener it is given.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.freestyle.crew.sdk.api.DeleteDispenserForUserMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener

interface DispenserAboutDataSourceable {
    val repository: FreestyleDispenserRepository

    fun deletePairing(
        outletId: String, listener: Listener<DeletePairingForMutation.Data>
    )

    fun deleteDispenser(
        outletId: String, serialNumber: String, listener: Listener<DeleteDispenserForUserMutation.Data>
    )
}
