/*
 * Forwards case history requests to a data source, which defaults to CaseHistoryDataSource and can
 * be swapped through the constructor.
 */
package com.sydenex.android.cep.thirsty.provider.support

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryResponse

class CaseHistoryRepository(
    private val dataSource: CaseHistoryDataSourceable = CaseHistoryDataSource()
) {

    /**
     * No caching or mapping; the result comes back unchanged.
     */
    suspend fun getCaseHistoryResult(request: CaseHistoryRequest?): APIResult<CaseHistoryResponse, FCException> =
        dataSource.getCaseHistoryResult(request)
}
