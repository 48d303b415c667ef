/*
 * Thin repository that forwards both suspend calls unchanged to a ThirstyDataSource and returns
 * its APIResult as is.
 */
package com.sydenex.android.cep.thirsty.provider

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.thirsty.model.SearchThirstyEquipment
import com.sydenex.android.cep.thirsty.model.ThirstyOutletEquipmentResult

/**
 * The default argument creates a fresh data source, and callers may pass their own instance
 * instead.
 */
class ThirstyRepository(private val dataSource: ThirstyDataSource = ThirstyDataSource()) {

    suspend fun getThirstyEquipmentResult(request: SearchThirstyEquipment?): APIResult<ThirstyOutletEquipmentResult, FCException> = dataSource.getThirstyEquipmentResult(request = request)

    suspend fun loadBasicmyCokeConfig() = dataSource.loadBasicmyCokeConfig()
}
