/*
 * Draws the expand/collapse arrow of a parts-order card title. invoke reads isExpanded through
 * CaseHistoryActivity.expandedValue, picks one of two black arrow drawables, and hands it to
 * h1_2.a together with a modifier built from the padding_6 dimension and the black color.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import com.sydenex.android.cep.R
import e1.h1_2
import hn.n_2
import k1.k1_2
import k1.k_2
import kotlin.jvm.internal.Lambda
import s2.e_2
import s2.f_2

internal class ExpandedArrowIconContent(
    private val isExpanded: k1_2<Boolean>
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Masking changed with 0xb keeps bits 0, 1 and 3. For changed = 6 the result is 2, so u()
        // is consulted, and a true result ends the call at E() without drawing. changed = 3 gives
        // 3, so the arrow is always drawn.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    353171763,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.ExpandedPartsOrderCardTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CaseHistoryActivity.kt:700)"
                )
            }
            // Arrow points up while the card is expanded, down otherwise
            h1_2.a(
                e_2.d(if (CaseHistoryActivity.expandedValue(isExpanded)) {
                    R.drawable.ic_arrow_up_black
                } else {
                    R.drawable.ic_arrow_down_black
                }, composer, 0), null, v_2.i(
                    Modifier.a_5,
                    f_2.a(R.dimen.padding_6, composer, 0)
                ), s2.b_2.a(R.color.black, composer, 0), composer, 56, 0
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
    }
}
