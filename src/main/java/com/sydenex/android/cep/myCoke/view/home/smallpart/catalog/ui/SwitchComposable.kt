/*
 * Supplies a composable lambda that passes the current value of a shared Boolean state, plus the
 * result of ve.a_2.a_5.d(), to p0.c_2.e.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import hn.n_2

import k1.k1_2
import k1.k_2

import kotlin.jvm.internal.Lambda

import p0.c_2

internal class SwitchComposable(
    private val state: k1_2<Boolean>
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {

    override fun invoke(p1: k_2, p2: Int) {
        if (p2 and 11 != 2 || !p1.u()) {

            if (k1.n_2.I()) {
                k1.n_2.U(
                    -1198841172,
                    p2,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.CreateContentActivity.<anonymous>.<anonymous>.<anonymous> (SmallPartActivity.kt:267)"
                )
            }
            // state.value is read on every invocation, so a write to the state changes what is
            // passed next time; the call is skipped when (p2 and 11) is 2 and p1.u() is true.
            c_2.e(
                state.value,
                null,
                null,
                null,
                null,
                ve.a_2.a_5.d(),
                p1,
                196608,
                30
            )
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        } else {
            p1.E()
        }
    }
}
