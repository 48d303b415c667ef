/*
 * When invoked and not short-circuited to composer.E(), calls g1_2.a with a new
 * CaseHistoryTopBarRetryAction and the content from ComposableIcons.INSTANCE.iconContent(); that
 * action calls activity.reloadCases().
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import components.ComposableIcons
import e1.g1_2
import hn.n_2
import k1.k_2
import kotlin.jvm.internal.Lambda

internal class CaseHistoryTopBarAction(private val activity: CaseHistoryActivity) : Lambda<Unit>(2),
    n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        if (changed and 0x0000000B != 0x00000002 || !composer.u()) {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -1319395299,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.AppTopBar.<anonymous>.<anonymous> (CaseHistoryActivity.kt:1136)"
                )
            }
            // A fresh retry action holding only the activity reference is created on each render
            // that reaches this call.
            g1_2.a(
                CaseHistoryTopBarRetryAction(activity),
                null,
                false,
                null,
                ComposableIcons.INSTANCE.iconContent(),
                composer,
                24576,
                14
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
