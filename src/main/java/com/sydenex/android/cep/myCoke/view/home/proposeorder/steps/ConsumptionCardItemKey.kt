package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

// Supplies the lazy-list key for the item at the given index
class ConsumptionCardItemKey(
    private val keyOf: (Int, ProposedOrderData) -> Any,
    private val items: List<ProposedOrderData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException. Each item's key must be unique
        // in the list.
        return keyOf(index, items[index])
    }
}
