/*
 * Gives callers a suspend call for the basic app configuration, delegating to a config data source
 * that defaults to the Firebase-backed one. Both constructor sources can be replaced, and the
 * class is open for subclassing.
 */
package com.sydenex.android.cep.myCoke.provider.thirstyEST

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.view.home.cart.model.BasicmyCokeConfigDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource

/**
 * Repository from where outlet data is fetched.
 */
open class ThirstyRepository(
    private val dataSource: ThirstyDataSourceable = ThirstyDataSource(),
    private val firebaseDataSource: BasicmyCokeConfigDataSource = FirebaseBasicmyCokeConfigDataSource(),
    ) {
    suspend fun fetchBasicConfig(): APIResult<BasicmyCokeConfig?, FCException> {
        return firebaseDataSource.loadBasicmyCokeConfig()
    }
}
