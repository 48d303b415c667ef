/*
 * Gives the support feature one entry point for its support screen content and basic config. Each
 * load is delegated to a data source that defaults to a Firebase-backed one, and clearPreferences
 * resets a stored simulate-order response through AppPreferences. Constructor arguments let
 * callers supply other sources or preferences.
 */
package com.sydenex.android.cep.myCoke.view.home.support

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.SupportScreen
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.view.home.cart.model.BasicmyCokeConfigDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource

open class SupportRepository(
    private val dataSource: SupportDataSource = FirebaseSupportDataSource(),
    private val firebaseDataSource: BasicmyCokeConfigDataSource = FirebaseBasicmyCokeConfigDataSource(),
    private val appPreferences: AppPreferences = AppPreferences.getInstance()
) {

    fun clearPreferences() {
        appPreferences.saveSimulateOrderResponse(null, null)
    }

    suspend fun loadBasicConfig(): APIResult<BasicmyCokeConfig, FCException> = firebaseDataSource.loadBasicmyCokeConfig()

    /**
     * Results pass through unchanged, so callers handle Success and Failure themselves.
     */
    suspend fun loadSupportScreen(): APIResult<SupportScreen, FCException> = dataSource.loadSupportContent()

}
