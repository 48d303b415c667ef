/*
 * Forwards past-order requests unchanged to a data source, which defaults to
 * OrderBuilderDataSource and can be replaced through the constructor.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.data

import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder

class OrderBuilderRepository(@JvmField val dataSource: OrderBuilderDataSourceable = OrderBuilderDataSource()) {
    suspend fun getPastOrder(request: FetchPastOrder, bpNumber: String) = dataSource.getPastOrder(request, bpNumber)
}
