package com.sydenex.android.cep.myCoke.view.home.order

/**
 * Shows the order loader
 */
internal fun showOrderLoader(viewModel: OrderViewModel) {
    // Passes true to updateLoader, and hideOrderLoader passes false.
    viewModel.updateLoader(true)
}
