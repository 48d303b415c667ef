/*
 * Holds a nullable case item and its activity and, when invoked, passes a CaseHistoryCaseCard
 * built from both, wrapped by c_2.b under key -112600528, to u_2.a along with a value derived from
 * CaseCardStyle.INSTANCE.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import hn.n_2
import i1.m_2
import k1.k_2
import k1.u_2
import kotlin.jvm.internal.Lambda
import s1.c_2
import styles.CaseCardStyle

internal class CaseHistoryCardItem(private val view: CaseHistoryItemView?, private val activity: CaseHistoryActivity) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // With changed = 2 or 6 the mask with 0x0B gives 2, so when composer.u() is true only
        // composer.E() runs; changed = 3 gives 3 and the card is built.
        if ((changed and 0x0000000B) == 0x00000002 && composer.u()) {
            composer.E()
            return
        }
        if (k1.n_2.I()) {
            k1.n_2.U(
                -641059472,
                changed,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.CaseHistoryCardItem.<anonymous> (CaseHistoryActivity.kt:458)"
            )
        }
        u_2.a(m_2.d().c(CaseCardStyle.INSTANCE), c_2.b(composer, -112600528, true, CaseHistoryCaseCard(view, activity)) as n_2<k_2, Int, Unit>, composer, 56)
        if (k1.n_2.I()) {
            k1.n_2.T()
        }
    }
}
