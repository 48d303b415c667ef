/*
 * Binds a fixed index to an onSelect callback so it can be passed where a no-argument click
 * handler is expected.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

internal class OrderHeaderSelectAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    fun triggerSelect() {
        onSelect(index)
    }

    override fun invoke() {
        triggerSelect()
    }
}
