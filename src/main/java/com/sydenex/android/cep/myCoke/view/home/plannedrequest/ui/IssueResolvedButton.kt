/*
 * Draws the primary issue-resolved button of the alert through CommonWidgets.customButton, with
 * white R.string.issue_resolved_btn text on black, full width with R.dimen.size_48, and zero
 * elevation. Unlike the explore-more button, it does not use the caller's onClick. Its click goes
 * to an IssueResolvedAction built from the activity, and that object is created anew on every run
 * of the body instead of being kept by the composer.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import a3.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.ui.Modifier
import com.sydenex.android.cep.R
import e1.j_2
import hn.n_2
import j3.w_2
import k1.k_2
import kotlin.jvm.internal.Lambda
import s2.b_2
import s2.f_2
import s2.h_2
import vm.v_2
import widgets.CommonWidgets

internal class IssueResolvedButton(private val activity: PlannedRequestActivity) : Lambda<v_2>(2),
    n_2<k_2, Int, v_2> {
    override fun invoke(composer: k_2, changed: Int): v_2 {
        // This is skipped under the same condition as the sibling bodies. The integer passed to
        // k1.n_2.U below matches the one IssueResolvedContent uses when wrapping this class.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    1990966360, changed, -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.CustomAlertIssuesResolve.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlannedRequestActivity.kt:558)"
                )
            }
            val text = h_2.a(R.string.issue_resolved_btn, composer, 0)
            val textColor = b_2.a(R.color.white, composer, 0)
            val backgroundColor = b_2.a(R.color.black, composer, 0)
            val modifier = c0_2.i(
                c0_2.h(Modifier.a_5, 0.0F, 1, null),
                f_2.a(R.dimen.size_48, composer, 0)
            )
            val fontWeight = b0_2.e.c()
            val textSizePx = w_2.d(f_2.a(R.dimen.font_size_14, composer, 0))
            val buttonDefaults = j_2.a
            val pressedElevation = f_2.a(R.dimen.size_0, composer, 0)
            // The argument pattern is the same as in ExploreMoreButton's call, including 1597440,
            // 0 and 1184. The modifier, however, has no g_2.e additions, only the full-width c0_2
            // chain with size_48.
            CommonWidgets.customButton(
                text,
                modifier,
                textColor,
                backgroundColor,
                true,
                null,
                fontWeight,
                0,
                textSizePx,
                buttonDefaults.b(
                    f_2.a(R.dimen.size_0, composer, 0), pressedElevation,
                    0.0F, 0.0F, 0.0F, composer, (0 or j_2.l) shl 15, 28
                ),
                null,
                IssueResolvedAction(activity),
                composer,
                1597440,
                0,
                1184
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
        return v_2.a
    }
}
