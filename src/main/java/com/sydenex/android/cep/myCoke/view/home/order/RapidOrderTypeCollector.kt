/*
 * Collects the view model's stepIndex flow and hands each Int to RapidOrderTypeHandler; invoke
 * suspends while collecting, so it runs inside a coroutine scope.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import kotlinx.coroutines.flow.collectLatest

class RapidOrderTypeCollector(private val fragment: OrderFragment) {

    private val handler = RapidOrderTypeHandler(fragment)

    suspend operator fun invoke() {
        fragment.viewModel.stepIndex.collectLatest { orderType ->
            handler.invoke(orderType)
        }
    }
}
