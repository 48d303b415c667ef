package com.sydenex.android.cep.myCoke.view.home.cart.model

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig

/**
 * Interface for Basic myCoke configuration data source
 */
interface BasicmyCokeConfigDataSource {
    /**
     * Loads basic MyCoke configuration
     *
     * @return APIResult containing BasicmyCokeConfig or FCException
     */
    suspend fun loadBasicConfigDataForRegion(): APIResult<BasicmyCokeConfig, FCException>

    /**
     * Loads the configuration for the current language instead of the region. It returns the same
     * result type as the region variant.
     */
    suspend fun loadBasicmyCokeConfig(): APIResult<BasicmyCokeConfig, FCException>
}
