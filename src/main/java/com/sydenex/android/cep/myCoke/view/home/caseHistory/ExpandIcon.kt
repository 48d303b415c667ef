/*
 * Draws the arrow icon for the work card header. It picks the up or down arrow drawable from
 * CaseHistoryActivity.isWorkCardExpanded(expanded), reads the black colour resource as the tint,
 * and passes both to h1_2.a with a modifier built by v_2.i from R.dimen.padding_6.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier

import com.sydenex.android.cep.R

import e1.h1_2

import k1.k1_2
import k1.k_2
import k1.n_2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import s2.e_2
import s2.f_2

internal class ExpandIcon(
    private val expanded: k1_2<Boolean>,
) : Lambda<Unit>(2),
    Function2<k_2, Int, Unit> {
    override fun invoke(
        p1: k_2,
        p2: Int,
    ) {
        this.content(p1, p2)
    }

    fun content(
        composer: k_2,
        changed: Int,
    ) {
        // Nothing is drawn when changed masked with 0xB equals 2 and composer.u() is true; in that
        // case only composer.E() runs. For example, changed = 6 gives 2, while changed = 7 gives 3
        // and always draws.
        if ((changed and 0xB) == 2 && composer.u()) {
            composer.E()
        } else {
            if (n_2.I()) {
                n_2.U(
                    248686518,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedWorkCardTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CaseHistoryActivity.kt:575)",
                )
            }

            val painter =
                e_2.d(
                    if (CaseHistoryActivity.isWorkCardExpanded(expanded)) {
                        R.drawable.ic_arrow_up_black
                    } else {
                        R.drawable.ic_arrow_down_black
                    },
                    composer,
                    0,
                )
            val tint = s2.b_2.a(R.color.black, composer, 0)
            h1_2.a(
                painter,
                null,
                v_2.i(Modifier.a_5, f_2.a(R.dimen.padding_6, composer, 0)),
                tint,
                composer,
                56,
                0,
            )
            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
