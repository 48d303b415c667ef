/*
 * Passes the first non-null outlet it receives to the callback, then stops observing.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.lifecycle.Observer
import com.sydenex.android.cep.myCoke.model.Outlet

class CurrentAddressObserver(private val callback: (Outlet) -> Unit, private val activity: MyWalletActivity) :
    Observer<Outlet> {
    override fun onChanged(value: Outlet) {
        val outlet: Outlet? = value
        outlet?.let {
            callback(it)
            // Detaching here means each registration triggers the callback at most once.
            activity.walletViewModel.selectedOutlet.removeObserver(this)
        }
    }
}
