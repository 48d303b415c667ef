/*
 * Passes equipment location requests straight to one source, which is a new remote source unless
 * the constructor is given another.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import com.sydenex.android.cep.myCoke.model.datamodels.FetchLocation

open class EquipmentLocationRepository(private val remoteDataSource: EquipmentDataSourceable = EquipmentRemoteDataSource()) {

    suspend fun fetchEquipmentLocation(request: FetchLocation?) = remoteDataSource.fetchEquipmentLocation(request)

}
