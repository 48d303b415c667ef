/*
 * Two-argument lambda that draws activity.TopBar with the given composer, passing 8 as its flag
 * argument, unless the flags test short-circuits into composer.E().
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import hn.n_2
import k1.k_2
import kotlin.jvm.internal.Lambda

internal class ActivityContentLambda(
    private val activity: PlannedRequestActivity
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(
        composer: k_2,
        flags: Int
    ) {
        // (flags and 0xb) == 2 is tested before composer.u(). For example, flags 2 gives 2 and 11
        // = 2, so u() is asked. Flags 3 gives 3, so u() is never asked and TopBar is drawn.
        if (flags and 0xb == 2 &&
            composer.u()
        ) {
            composer.E()
        } else {
            // Each n_2 call, U here and T after TopBar, sits under its own n_2.I() test.
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -1305847336,
                    flags,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.CreateTicketContent.<anonymous>.<anonymous> (PlannedRequestActivity.kt:285)"
                )
            }
            activity.TopBar(composer, 8)
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
    }
}
