/*
 * Declares the two suspend fetches that the proposed-order repository delegates to, each returning
 * an APIResult of data or FCException, so any implementation can be supplied.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.data

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.FetchProductData
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders

interface ProposedOrderDataSourceable {

    suspend fun getPastOrder(request: FetchPastOrder, bpNumber:String): APIResult< PastOrders, FCException>

    suspend fun getAmlProductResult(request: FetchProductData?, cacheControl: String):APIResult< List<Product>,FCException>
}
