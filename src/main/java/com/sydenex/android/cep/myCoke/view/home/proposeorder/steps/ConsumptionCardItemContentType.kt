/*
 * Content-type lookup for lazy-list items: every index yields null, so all rows are treated as
 * interchangeable for reuse.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

// All items share the default content type
class ConsumptionCardItemContentType(
    private val items: List<ProposedOrderData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
