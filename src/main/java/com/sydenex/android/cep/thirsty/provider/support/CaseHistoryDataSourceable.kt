/*
 * Abstracts case history fetching so CaseHistoryRepository can use any implementation.
 */
package com.sydenex.android.cep.thirsty.provider.support

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryResponse

interface CaseHistoryDataSourceable {
    /**
     * The nullable request is passed through; CaseHistoryDataSource answers null with a Failure.
     */
    suspend fun getCaseHistoryResult(request: CaseHistoryRequest?): APIResult<CaseHistoryResponse, FCException>
}
