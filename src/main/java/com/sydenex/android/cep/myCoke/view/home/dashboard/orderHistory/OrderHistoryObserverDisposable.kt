/*
 * Detaches the given observer from the shared AddressRepository state when the Compose effect
 * returning this object is disposed.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository

class OrderHistoryObserverDisposable(
    private val observer: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        AddressRepository.getInstance().state.removeObserver(observer)
    }
}
