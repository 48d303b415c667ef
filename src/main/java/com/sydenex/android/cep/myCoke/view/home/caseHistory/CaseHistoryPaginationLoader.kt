/*
 * Holds a paging value and a loader config. Unless the changed check short-circuits to
 * composer.E(), it calls e_2.a with CaseHistoryActivity.loadingState(pagingState) and
 * CaseHistoryActivity.loadingConfig(loaderConfig), passing fixed literals for every other
 * argument.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import hn.n_2
import k1.k_2
import kotlin.jvm.internal.Lambda
import u5.e_2
import u5.f_2
import u5.i_2

internal class CaseHistoryPaginationLoader(
    val pagingState: i_2,
    val loaderConfig: f_2
) : Lambda<Unit>(
    2
), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // This render path is taken when changed and 0x0B is not 2 or composer.u() is false; for
        // changed = 3 it renders whatever u() returns.
        if (changed and 0x0000000B != 0x00000002 || !composer.u()) {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    259662162,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.paginationLoading.<anonymous>.<anonymous> (CaseHistoryActivity.kt:1302)"
                )
            }
            // Both helper calls run on every render that gets here; the fields are passed through
            // to them unchanged and nothing is cached.
            e_2.a(
                CaseHistoryActivity.loadingState(pagingState),
                CaseHistoryActivity.loadingConfig(loaderConfig),
                null,
                false,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                composer,
                8,
                0,
                8188
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
