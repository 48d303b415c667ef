/*
 * Draws the trailing clear icon of the search field. The ic_close_grey drawable is emitted only
 * when the text state differs from an empty i0_2. Its click runs ClearSearchTextAction with the
 * same state and activity. That action sets the state to the empty value, so the next composition
 * emits nothing here.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier

import b3.i0_2

import com.sydenex.android.cep.R

import hn.n_2

import k1.k1_2
import k1.k_2

import kotlin.jvm.internal.Lambda

import s2.e_2
import s2.f_2

internal class SearchClearButtonContent(
    private val textState: k1_2<i0_2>,
    private val activity: CaseHistoryActivity
) : Lambda<vm.v_2>(2), n_2<k_2, Int, vm.v_2> {
    override fun invoke(composer: k_2, changed: Int): vm.v_2 {
        // (changed and 0xb) == 2 holds for changed = 2 or 6, not 3 or 4. Only then, and when
        // composer.u() is true, is the body replaced by composer.E().
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -370989641,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.SearchView.<anonymous>.<anonymous> (CaseHistoryActivity.kt:1082)"
                )
            }

            // The clear icon is shown only while there is text
            if (textState.getValue() != i0_2("")) {
                // The icon's only padding is padding_8, passed as the third of four sizes with the
                // others 0f. Its click modifier wraps that padded modifier.
                r0.v_2.a(
                    e_2.d(R.drawable.ic_close_grey, composer, 0),
                    "Clear search text",
                    ClickableKt.c(
                        v_2.m(
                            Modifier.a_5, 0.0f, 0.0f,
                            f_2.a(R.dimen.padding_8, composer, 0), 0.0f, 11, null
                        ),
                        false, null, null,
                        ClearSearchTextAction(textState, activity), 7, null
                    ),
                    null, null, 0.0f, null, composer, 56, 120
                )
            }

            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
        return vm.v_2.a
    }
}
