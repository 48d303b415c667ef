package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import com.amazonaws.myCoke.GetRecommendedQuery

import kotlinx.parcelize.Parcelize

@Parcelize
class RecommendedOrder(val name: String, val orderId: String?, var items: List<OrderItem> = mutableListOf()) : Parcelable {
    /**
     * An order of the recommended query. Its lines carry no image, trademark or parent item, so
     * those stay empty; a null name, line list, sku, description or quantity gives "", none or 0.
     */
    constructor(recommended: GetRecommendedQuery.Recommended) : this(
        recommended.name() ?: "",
        recommended.orderId(),
        recommended.lineItems()?.map {
            OrderItem(it.sku() ?: "", it.quantity() ?: 0, "", it.description() ?: "", "", "")
        } ?: mutableListOf()
    )
}
