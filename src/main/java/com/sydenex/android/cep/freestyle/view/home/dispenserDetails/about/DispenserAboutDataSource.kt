/*
 * Default data source for the about screen. It hands out the shared dispenser repository and
 * forwards both delete requests to FreestyleCrewManagerWrapper. The caller's listener is passed
 * through as given, so results come back through that listener rather than as return values. The
 * class is open, so its behaviour can be overridden.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.freestyle.crew.sdk.api.DeleteDispenserForUserMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener

open class DispenserAboutDataSource: DispenserAboutDataSourceable {
    /**
     * Each instance reads the repository from getInstance once, when it is constructed.
     */
    override val repository: FreestyleDispenserRepository = FreestyleDispenserRepository.getInstance()

    override fun deletePairing(
        outletId: String, listener: Listener<DeletePairingForMutation.Data>
    ) {
        FreestyleCrewManagerWrapper.deletePairingFor(outletId, listener)
    }

    override fun deleteDispenser(
        outletId: String, serialNumber: String, listener: Listener<DeleteDispenserForUserMutation.Data>
    ) {
        FreestyleCrewManagerWrapper.deleteDispenserForUser(outletId, serialNumber, listener)
    }

}
