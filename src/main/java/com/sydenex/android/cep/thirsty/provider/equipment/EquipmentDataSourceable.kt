/*
 * Declares what an equipment source can do: fetch outlets, trigger an outlet reload, and post an
 * equipment location request. Every member has a default, so an implementer overrides only what it
 * serves.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import android.content.Context
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentLocationAPI
import com.sydenex.android.cep.myCoke.model.datamodels.FetchLocation
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError

interface EquipmentDataSourceable {
    
    /**
     * By default this reports success with an empty list rather than a failure.
     */
    suspend fun fetchOutlets(): APIResult<List<FreestyleOutlet>, FreestyleCrewError?> = Success(emptyList())
    
    fun loadOutlets(context: Context) {}
    
    /**
     * The default success carries a null payload, so callers must handle null.
     */
    suspend fun fetchEquipmentLocation(location: FetchLocation?): APIResult<EquipmentLocationAPI?, FCException> = Success(null)
}
