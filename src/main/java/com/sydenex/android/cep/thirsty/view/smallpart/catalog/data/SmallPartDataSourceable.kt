/*
 * Contract for fetching small parts and creating a small-part order as suspend calls that return
 * APIResult. SmallPartDataSource implements it over the network, and SmallPartRepository depends
 * on it.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.data

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.thirsty.model.SmallPartPostData
import com.sydenex.android.cep.thirsty.model.SmallPartResponse
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.cep.thirsty.model.SmallPartTicketRequest

interface SmallPartDataSourceable {

  /**
   * Requests are nullable, and the shown implementation answers null with a generic Failure.
   */
  suspend fun getSmallParts(
    request: SmallPartPostData?
  ): APIResult<List<SmallPartResult>, FCException>

  suspend fun createSmallPartsOrder(request: SmallPartTicketRequest?): APIResult<SmallPartResponse, FCException>

}
