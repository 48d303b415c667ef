/*
 * Produces a list key for a position by passing the index and its item to keyFunction. An index
 * outside items throws.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

class ConsumptionItemKey(
    private val keyFunction: (Int, ProposedOrderData) -> Any,
    private val items: List<ProposedOrderData>
) {
    fun keyAt(index: Int): Any = keyFunction.invoke(index, items[index])
}
