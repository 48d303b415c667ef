package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener

/**
 * This class is responsible for getting data from the repository
 */
open class DispenserCleaningDataSource : DispenserCleaningDataSourceable {

    /**
     * This property returns instance for the [FreestyleDispenserRepository]
     */
    override val repository = FreestyleDispenserRepository.getInstance()

    /**
     * This function is responsible calling the API layer for the tick task at the dispenser level
     */
    override fun tickTask(
        serialNumber: String,
        outletId: String,
        taskId: Int,
        listener: Listener<TickTaskMutation.Data>,
    ) {
        // The result comes back only through the listener, not as a return value.
        FreestyleCrewManagerWrapper.tickTask(
            serialNumber = serialNumber,
            outletId = outletId,
            taskId = taskId,
            listener = listener
        )
    }
}
