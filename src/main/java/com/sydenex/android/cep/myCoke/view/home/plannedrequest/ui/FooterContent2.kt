/*
 * Lays out a footer container from the size_88 and padding_16 dimensions and hands its content to
 * FooterItemContent, with AppRippleTheme provided through u_2.a. invoke either skips early, or
 * opens a series of composer groups, writes the measure policy, locals and key hash through an
 * updater, emits the content and closes the groups in reverse order.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import android.content.Context

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.g_2

import com.sydenex.android.cep.R

import model.FooterButtonState

import k1.e_2
import k1.i_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import k1.u_2

import kotlin.jvm.internal.Lambda

import theme.AppRippleTheme

import s1.c_2

import s2.f_2

import v0.y_2

import x1.b_2

/**
 * item, activity and context are not read here and are passed unchanged to FooterItemContent.
 */
internal class FooterContent2(
    private val item: FooterButtonState,
    private val activity: PlannedRequestActivity,
    private val context: Context
) : Lambda<Unit>(2), (k_2, Int) -> Unit {
    @Override
    override fun invoke(composer: k_2, i: Int) {
        // Skips only when i masked with 0xb equals 2 and composer.u() is true, and calls
        // composer.E() before returning.
        if ((i and 0xb) == 2 && composer.u()) {
            composer.E()
            return
        }
        // The trace start and the T() call at the end are guarded by the same k1.n_2.I() check, so
        // they always pair up.
        if (k1.n_2.I()) {
            k1.n_2.U(
                1187669489, i, -1,
                "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.GetFooter.<anonymous> (PlannedRequestActivity.kt:785)"
            )
        }
        val sizedModifier = c0_2.k(c0_2.h(Modifier, 0.0f, 1, null), f_2.a(R.dimen.size_88, composer, 0), 0.0f, 2, null)
        val horizontalPadding = f_2.a(R.dimen.padding_16, composer, 0)
        // The second and third arguments both resolve padding_16 and are applied over
        // sizedModifier.
        val rowModifier = v_2.j(sizedModifier, horizontalPadding, f_2.a(R.dimen.padding_16, composer, 0))
        val arrangement = d_2.a
        val alignment = b_2.a
        val verticalAlignment = alignment.k()
        composer.e(693286680)
        val measurePolicy: MeasurePolicy = a0_2.a(arrangement.d(), verticalAlignment, composer, 6)
        composer.e(-1323940314)
        val compositeKeyHash = i_2.a(composer, 0)
        val localMap = composer.H()
        val node = g_2.a_5
        val content = androidx.compose.ui.layout.v_2.c(rowModifier)
        if (composer.y() !is e_2) {
            i_2.c()
        }
        composer.t()
        // Exactly one of B(node.a()) and J() runs on each pass, chosen by composer.o().
        if (composer.o()) {
            composer.B(node.a())
        } else {
            composer.J()
        }
        val updater = u3_2.a(composer)
        u3_2.c(updater, measurePolicy, node.e())
        u3_2.c(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        // The key hash is written only when updater.o() is true or the stored f() differs, so an
        // unchanged hash is not written again.
        if (updater.o() || updater.f() != compositeKeyHash) {
            updater.K(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        content.f(q2_2.a(q2_2.b(composer)), composer, 0)
        composer.e(2058660585)
        val rowScope = y_2.a

        // The -245166771 key here matches the trace key used inside FooterItemContent.
        u_2.a(i1.m_2.d().c(AppRippleTheme), c_2.b(composer, -245166771, true,
            FooterItemContent(rowScope, item, activity, context)
        ), composer, 56)
        // These close, in reverse, the groups opened by e(693286680), e(-1323940314), t() and
        // e(2058660585), so changing their count or order leaves the pairs unbalanced.
        composer.P()
        composer.Q()
        composer.P()
        composer.P()
        if (k1.n_2.I()) {
            k1.n_2.T()
        }
    }
}
