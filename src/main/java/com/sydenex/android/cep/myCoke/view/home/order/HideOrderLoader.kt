package com.sydenex.android.cep.myCoke.view.home.order

/**
 * Hides the order loader
 */
internal fun hideOrderLoader(viewModel: OrderViewModel) {
    // Passes false to updateLoader, and showOrderLoader passes true.
    viewModel.updateLoader(false)
}
