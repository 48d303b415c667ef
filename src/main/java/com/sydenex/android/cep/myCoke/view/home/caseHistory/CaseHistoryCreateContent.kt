/*
 * When invoked, calls activity.renderCreateBody with the composer between the trace U and T calls,
 * unless the changed check short-circuits to composer.E().
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import hn.n_2
import k1.k_2
import kotlin.jvm.internal.Lambda

internal class CaseHistoryCreateContent(private val activity: CaseHistoryActivity) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // This negates the early-return test used in the card classes: changed = 3 renders, and so
        // does any value when composer.u() is false.
        if (changed and 0x0000000B != 0x00000002 || !composer.u()) {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -1862326149,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.CreateContentActivity.<anonymous>.<anonymous> (CaseHistoryActivity.kt:322)"
                )
            }
            activity.renderCreateBody(composer, 8)
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
