/*
 * Draws the explore-more button of the issue-resolved alert through CommonWidgets.customButton,
 * with black R.string.explore_more text on white and zero elevation. Its click goes to an
 * ExploreMoreClickAction wrapping the onClick that IssueResolvedContent passes down, which is the
 * onClick CustomAlertContent received, so pressing it runs the caller's action. The wrapper is
 * kept by the composer and rebuilt only when the check below asks for it. The bits value is stored
 * alongside onClick.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import a3.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.ui.Modifier
import com.sydenex.android.cep.R
import hn.n_2
import j3.w_2
import k1.k_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import r0.g_2
import r0.j_2
import s2.b_2
import s2.f_2
import s2.h_2
import vm.v_2
import widgets.CommonWidgets

internal class ExploreMoreButton(private val onClick: Function0<v_2>, private val bits: Int) : Lambda<v_2>(2),
    n_2<k_2, Int, v_2> {
    override fun invoke(composer: k_2, changed: Int): v_2 {
        // This uses the same skip rule as the other bodies here: changed masked with 0xb equal to
        // 2, together with composer.u(), skips everything below.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    126134401, changed, -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.CustomAlertIssuesResolve.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlannedRequestActivity.kt:593)"
                )
            }
            val text = h_2.a(R.string.explore_more, composer, 0)
            val textColor = b_2.a(R.color.black, composer, 0)
            val backgroundColor = b_2.a(R.color.white, composer, 0)
            // The 1.0F and 5.0F values are literals passed through j3.h_2.n rather than dimension
            // resources, so they do not follow R.dimen changes. The mc_grey_8 colour and size_40
            // do follow them.
            val modifier = g_2.e(
                c0_2.i(
                    c0_2.h(Modifier.a_5, 0.0F, 1, null),
                    f_2.a(R.dimen.size_40, composer, 0)
                ),
                j_2.a(
                    j3.h_2.n(1.0F),
                    b_2.a(R.color.mc_grey_8, composer, 0)
                ),
                b1.h_2.d(j3.h_2.n(5.0F))
            )
            val fontWeight = b0_2.e.c()
            val textSizePx = w_2.d(f_2.a(R.dimen.font_size_14, composer, 0))
            val buttonDefaults = e1.j_2.a
            val pressedElevation = f_2.a(R.dimen.size_0, composer, 0)
            // Both the first argument and pressedElevation read R.dimen.size_0.
            val elevation = buttonDefaults.b(
                f_2.a(R.dimen.size_0, composer, 0), pressedElevation,
                0.0F, 0.0F, 0.0F, composer, (0 or e1.j_2.l) shl 15, 28
            )
            // The click action is only recreated when onClick changes
            val action = onClick
            composer.e(1157296644)
            val actionChanged = composer.S(action)
            var clickAction = composer.f()
            // A new ExploreMoreClickAction is built and handed to composer.K only when
            // composer.S(action) is true or composer.f() returns the k_2.a.a() object. Otherwise
            // the object already returned by f() is reused. The composer.P() after this block
            // closes e(1157296644).
            if (actionChanged || clickAction === k_2.a.a()) {
                clickAction = ExploreMoreClickAction(action)
                composer.K(clickAction)
            }
            composer.P()
            // clickAction holds whatever composer.f() or the branch above produced, hence the cast
            // to Function0.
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
                elevation,
                null,
                clickAction as Function0<v_2>,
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
