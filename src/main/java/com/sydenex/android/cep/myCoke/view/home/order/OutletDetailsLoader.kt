/*
 * Waits 1000 ms, then asks the view model to fetch outlet details for the fragment's view
 * lifecycle owner.
 */
package com.sydenex.android.cep.myCoke.view.home.order

import kotlinx.coroutines.delay

class OutletDetailsLoader(private val fragment: OrderFragment) {

    suspend operator fun invoke() {
        delay(1000)
        fragment.viewModel?.fetchOutletDetails(fragment.viewLifecycleOwner, false)
    }
}
