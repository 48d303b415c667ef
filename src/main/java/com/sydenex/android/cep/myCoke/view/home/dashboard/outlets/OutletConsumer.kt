package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

/**
 * A single shared instance serves as the no-op callback for every row.
 */
object OutletConsumer : (String) -> Unit {

    /**
     * Ignores the value it receives.
     *
     */
    override fun invoke(value: String) = ignore(value)

    private fun ignore(value: String) {}
}
