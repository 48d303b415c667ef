/*
 * Wraps each recommended query result in a RecommendedOrder and keeps them in input order in a
 * mutable list.
 */
package com.sydenex.android.cep.myCoke.model

import com.amazonaws.myCoke.GetRecommendedQuery

class RecommendedOrders (result: List<GetRecommendedQuery.Recommended>) {
    val recommendedOrders : ArrayList<RecommendedOrder> = arrayListOf()

    init {
        val list = result.map { RecommendedOrder(it) }
        this.recommendedOrders.addAll(list)
    }
}
