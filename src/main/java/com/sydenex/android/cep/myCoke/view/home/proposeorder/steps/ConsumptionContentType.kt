/*
 * Supplies a content type for each list position, and every position yields null after the index
 * lookup.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

class ConsumptionContentType(
    private val items: List<ProposedOrderData>
) {
    fun contentTypeAt(index: Int): Any? {
        items[index]
        return null
    }
}
