package com.sydenex.android.cep.myCoke.provider.orders

import com.sydenex.android.cep.myCoke.model.datamodels.PastOrderResponse
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrdersV2

/**
 * Maps V2 orders to the PastOrders shape. A null order list becomes an empty list, null string
 * fields become empty strings, null items become an empty list, and refID stays nullable.
 */
fun PastOrdersV2.toPastOrders(): PastOrders {
    return PastOrders(this.pastOrders?.map { pastOrder ->
        PastOrderResponse(
            deliveryDate = pastOrder.orderDate ?: "",
            orderDate = pastOrder.deliveryDate ?: "",
            orderId = pastOrder.orderID ?: "",
            customerId = pastOrder.sapId ?: "",
            channelId = pastOrder.sapId ?: "",
            ShipToLocationID = pastOrder.accountName ?: "",
            invoiceID = pastOrder.transactionId ?: "",
            invoicePrice = pastOrder.netInvoice ?: "",
            orderStatus = pastOrder.interPretedStatus ?: "",
            items = pastOrder.items ?: listOf(),
            refID = pastOrder.orderReferenceNumber
        )
    } ?: listOf())
}
