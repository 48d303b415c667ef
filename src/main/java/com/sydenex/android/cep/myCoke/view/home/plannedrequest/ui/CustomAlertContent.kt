/*
 * Builds the outer container of the issue-resolved alert as a two-argument composable body that
 * takes the composer and the changed bits. It passes onClick, bits and activity unchanged to
 * IssueResolvedContent, which it places inside the container. This class itself only supplies the
 * container's modifier, the R.dimen.size_10 value for h_2.d and the white colour.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import androidx.compose.foundation.layout.c0_2
import androidx.compose.ui.Modifier
import b1.h_2
import com.sydenex.android.cep.R
import e1.m_2
import hn.n_2
import k1.k_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import s1.c_2
import s2.b_2
import s2.f_2
import vm.v_2

internal class CustomAlertContent(
    private val onClick: Function0<v_2>,
    private val bits: Int,
    private val activity: PlannedRequestActivity
) : Lambda<v_2>(2), n_2<k_2, Int, v_2> {
    override fun invoke(composer: k_2, changed: Int): v_2 {
        // The body is skipped when changed masked with 0xb equals 2 and composer.u() is true. For
        // example, changed = 6 gives 6 and 0xb = 2, so only composer.E() runs if u() also holds.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -649033327, changed, -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.CustomAlertIssuesResolve.<anonymous> (PlannedRequestActivity.kt:485)"
                )
            }
            // The modifier starts from c0_2.h on Modifier.a_5 and gets R.dimen.size_24 as its
            // first padding value and 0.0F as its second. The integer passed with
            // IssueResolvedContent is the same one that class gives to its own k1.n_2.U call.
            m_2.a(
                androidx.compose.foundation.layout.v_2.k(
                    c0_2.h(Modifier.a_5, 0.0F, 1, null),
                    f_2.a(R.dimen.size_24, composer, 0),
                    0.0F,
                    2, null
                ),
                h_2.d(f_2.a(R.dimen.size_10, composer, 0)),
                b_2.a(R.color.white, composer, 0),
                0L,
                null,
                0.0F,
                c_2.b(composer, -569768242, true, IssueResolvedContent(onClick, bits, activity)),
                composer,
                1572864,
                56
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
        return v_2.a
    }
}
