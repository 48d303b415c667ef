/*
 * Gives suspend callers two ways to load the basic config from one data source, returning its
 * APIResult unchanged. fetchConfig calls loadBasicConfigDataForRegion and fetchConfigFromBackup
 * calls loadBasicmyCokeConfig. A default source is built unless another is passed to the
 * constructor.
 */
package com.sydenex.android.cep.myCoke.view.home.account.data

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.view.home.cart.model.BasicmyCokeConfigDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource

class RedirectRepository(private val firebaseDataSource: BasicmyCokeConfigDataSource = FirebaseBasicmyCokeConfigDataSource()) {

    suspend fun fetchConfig(): APIResult<BasicmyCokeConfig?, out FCException> {
        return firebaseDataSource.loadBasicConfigDataForRegion()
    }
    /**
     * Callers choose when to use this second load; the repository does not fall back on its own.
     */
    suspend fun fetchConfigFromBackup(): APIResult<BasicmyCokeConfig?, out FCException> {
        return firebaseDataSource.loadBasicmyCokeConfig()
    }
}
