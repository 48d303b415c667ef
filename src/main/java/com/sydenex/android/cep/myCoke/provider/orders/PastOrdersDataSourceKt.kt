package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.PastOrderResponse
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrdersV2

/**
 * Maps V2 orders to the PastOrders shape. A null order list becomes an empty list, null string
 * fields become empty strings, null items become an empty list, and orderReferenceNumber stays nullable.
 */
fun PastOrdersV2.toPastOrders(): PastOrders {
    return PastOrders(this.pastOrders?.map { pastOrder ->
        PastOrderResponse(
            deliveryDate = pastOrder.deliveryDate ?: "",
            orderDate = pastOrder.orderDate ?: "",
            orderID = pastOrder.orderID ?: "",
            outletNumber = pastOrder.sapId ?: "",
            externalOutletNumber = pastOrder.sapId ?: "",
            accountName = pastOrder.accountName ?: "",
            transactionId = pastOrder.transactionId ?: "",
            netInvoice = pastOrder.netInvoice ?: "",
            interpretedStatus = pastOrder.interPretedStatus ?: "",
            items = pastOrder.items ?: listOf(),
            orderReferenceNumber = pastOrder.orderReferenceNumber
        )
    } ?: listOf())
}
