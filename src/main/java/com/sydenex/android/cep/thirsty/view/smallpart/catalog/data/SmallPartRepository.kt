/*
 * Thin facade that forwards small-part listing, order creation and user-detail requests to two
 * data sources without changing requests or results. Its defaults build the network-backed
 * sources, so callers can construct it with no arguments.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.data

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.thirsty.model.SmallPartPostData
import com.sydenex.android.cep.thirsty.model.SmallPartResponse
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.cep.thirsty.model.SmallPartTicketRequest
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSourceable

/**
 * The class is open and its constructor parameters have defaults, so a subclass or caller can
 * supply other SmallPartDataSourceable and GetUserDataSourceable implementations.
 */
open class SmallPartRepository(
  private val dataSource: SmallPartDataSourceable = SmallPartDataSource(),
  private val getUserDataSource: GetUserDataSourceable = GetUserDataSource()
) {

  /**
   * Null requests are passed through, and the data source decides the outcome; SmallPartDataSource
   * returns a generic Failure for null.
   */
  suspend fun createSmallPartsOrder(request: SmallPartTicketRequest?): APIResult<SmallPartResponse, FCException> {
    return dataSource.createSmallPartsOrder(request)
  }

  suspend fun getSmallParts(
    params: SmallPartPostData?
  ): APIResult<List<SmallPartResult>, FCException> {
    return dataSource.getSmallParts(params)
  }

  /**
   * Any request, including null, is handed unchanged to
   * getUserDataSource.getUpdateUserDetailsV2.
   */
  suspend fun <T : Any> getUserData(request: T?): APIResult<UserResponseV2, FCException> {
    return getUserDataSource.getUpdateUserDetailsV2(request)
  }
}
