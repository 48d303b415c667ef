/*
 * Lambda that renders the activity's bar through renderBar. It skips rendering when the masked
 * changed flags equal 2 and the composer check passes, and wraps the call in the n_2 hooks.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import k1.k_2
import k1.n_2

internal class HeaderContentRenderer(
    private val activity: CreateTicketActivity
) : (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changedFlags: Int) {
        // The mask keeps bits 0, 1 and 3, so for example flags 2 allow the skip, while 3 or 10
        // stay 3 or 10 and render.
        if ((changedFlags and 11) == 2 && composer.u()) {
            composer.E()
        } else {
            if (n_2.I()) {
                n_2.U(
                    1099318589,
                    changedFlags,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.est.createticket.CreateTicketActivity.CreateTicketContent.<anonymous>.<anonymous> (CreateTicketActivity.kt:271)"
                )
            }
            activity.renderBar(composer, 8)
            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
