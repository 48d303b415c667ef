/*
 * Passes an outlet search request unchanged to a data source and returns its result as is; the
 * data source defaults to SearchResultDataSource but any SearchResultDataSourceable can be
 * supplied through the constructor.
 */
package com.sydenex.android.cep.thirsty.provider.search

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.OutletResult
import com.sydenex.android.cep.myCoke.model.datamodels.SearchOutlet

open class SearchOutletResultRepository(
    private val dataSource: SearchResultDataSourceable = SearchResultDataSource()
) {
    suspend fun getOutletResult(request: SearchOutlet?): APIResult<OutletResult, FCException> {
        return dataSource.getOutletResult(request)
    }
}
