/*
 * Holds one past order in a form that can be written to a Parcel, keeping both dates as raw
 * strings and parsing them to Date only when a getter is called. The secondary constructor builds
 * it from a possibly null PastOrderResponse and puts an empty string or empty list in place of
 * each missing field.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrderResponse
import kotlinx.parcelize.Parcelize
import java.text.ParseException
import java.util.Date

@Parcelize
data class PastOrder(
    var orderId: String,
    private val deliveryDate: String,
    private val orderDate: String,
    var items: List<OrderedItem>,
    var orderReferenceId: String?
): Parcelable {
    fun getDeliveryDate(): Date? {
        var date: Date? = null
        try {
            // An empty string, which is what a missing response date becomes, skips parsing. It
            // and text that fails to parse both return null.
            if (deliveryDate.isNotEmpty()) {
                date = Constants.getIsoDateFormat().parse(deliveryDate)
            }
        } catch ( e: ParseException) {
            // returns null
        }
        return date
    }

    fun getOrderDate(): Date? {
        var date: Date? = null
        try {
            if (orderDate.isNotEmpty()) {
                date = Constants.getIsoDateFormat().parse(orderDate)
            }
        } catch ( e: ParseException) {
            // returns null
        }
        return date
    }

    constructor(pastOrder: PastOrderResponse?) : this(pastOrder?.orderID ?: "", pastOrder?.deliveryDate ?: "", pastOrder?.orderDate ?: "", pastOrder?.items?.map { OrderedItem(it) } ?: ArrayList(), pastOrder?.orderReferenceNumber)
}
