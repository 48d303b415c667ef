/*
 * Collects the view model's specialPersona flow and passes each Boolean to ErrorVisibilityUpdater;
 * invoke suspends while the flow is collected, so it needs a coroutine scope.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import kotlinx.coroutines.flow.collectLatest

class ErrorStateCollector(private val fragment: OrderFragment) {

    private val updater = ErrorVisibilityUpdater(fragment)

    suspend operator fun invoke() {
        fragment.viewModel.specialPersona.collectLatest { value ->
            updater.invoke(value)
        }
    }
}
