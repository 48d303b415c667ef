/*
 * Draws the list item's content as a single box with the dropdown_background color, aligned by
 * x1.b_2.a.e(). Its only child is the activity's HeaderContent. The box's modifier chains c0_2.h
 * and then c0_2.i with h_2.n(200) before the background color. The composer group calls open in
 * one order and close in the reverse order. Keep each e matched with a P and the t matched with
 * the Q.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.g_2

import com.sydenex.android.cep.R

import hn.o_2

import j3.h_2

import k1.e_2
import k1.i_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SetupScreenItemContent(
    private val activity: CaseHistoryActivity
) : Lambda<vm.v_2>(3), o_2<w0.b_2, k_2, Int, vm.v_2> {
    override fun f(itemScope: w0.b_2, composerParam: k_2, changed: Int): vm.v_2 {
        val composer = composerParam

        // The mask here is 0x51. changed = 16 or 18 gives 16 (18 and 81 = 16), but 17 gives 17.
        // Only a result of 16, together with composer.u() being true, replaces the body with
        // composer.E().
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.E()
        } else {
            if (n_2.I()) {
                n_2.U(
                    2138551262,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.SetupScreen.<anonymous>.<anonymous> (CaseHistoryActivity.kt:406)"
                )
            }

            val modifier = c_2.b(
                c0_2.i(c0_2.h(Modifier.a_5, 0.0f, 1, null), h_2.n(200)),
                s2.b_2.a(R.color.dropdown_background, composer, 0),
                null,
                2,
                null
            )
            val contentAlignment = x1.b_2.a.e()
            composer.e(733328855)
            val policy: MeasurePolicy = androidx.compose.foundation.layout.h_2.g(contentAlignment, false, composer, 6)
            composer.e(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.H()
            val nodeFactory = g_2.a_5
            val factory: Function0<g_2> = nodeFactory.a()
            val content: o_2<q2_2<g_2>, k_2, Int, vm.v_2> = androidx.compose.ui.layout.v_2.c(modifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            // composer.o() chooses between passing factory to B and calling J. The factory is only
            // used on the first branch.
            if (composer.o()) {
                composer.B(factory)
            } else {
                composer.J()
            }
            val updater = u3_2.a(composer)
            u3_2.c(updater, policy, nodeFactory.e())
            u3_2.c(updater, localMap, nodeFactory.g())
            val setKeyHash = nodeFactory.b()
            // The key hash is rewritten only when o() is true or the stored f() differs from
            // compositeKeyHash. An equal stored hash skips K and m.
            if (updater.o() || updater.f() != compositeKeyHash) {
                updater.K(compositeKeyHash)
                updater.m(compositeKeyHash, setKeyHash)
            }
            content.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val boxScope = j_2.a
            // HeaderContent runs after the box's node is set up and before its groups close, so it
            // is drawn inside the box.
            activity.HeaderContent(composer, 8)
            // Closes in reverse order: P for e(2058660585), Q for t(), P for e(-1323940314), and P
            // for e(733328855).
            composer.P()
            composer.Q()
            composer.P()
            composer.P()

            if (n_2.I()) {
                n_2.T()
            }
        }
        return vm.v_2.a
    }
}
