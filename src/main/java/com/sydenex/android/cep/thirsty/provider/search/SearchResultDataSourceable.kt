/*
 * Contract for the outlet search call that SearchOutletResultRepository uses: it takes a nullable
 * request and returns Success with an OutletResult or Failure with an FCException.
 */
package com.sydenex.android.cep.thirsty.provider.search

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.OutletResult
import com.sydenex.android.cep.myCoke.model.datamodels.SearchOutlet

interface SearchResultDataSourceable {
    suspend fun getOutletResult(request: SearchOutlet?): APIResult<OutletResult, FCException>
}
