package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener

/**
 * This interface is responsible for getting data from the repository
 */
interface DispenserCleaningDataSourceable {

    /**
     * This property returns instance for the [FreestyleDispenserRepository]
     */
    val repository: FreestyleDispenserRepository

    /**
     * This function is responsible calling the API layer for the tick task at the dispenser level
     */
    fun tickTask(
        serialNumber: String,
        outletId: String,
        taskId: Int,
        listener: Listener<TickTaskMutation.Data>,
    )
}
