/*
 * Draws the wrapper around a quantity text field. When the text in textState is empty it draws a
 * "0" placeholder using the font_size_16 and font_size_24 dimensions and the black color resource.
 * It then always calls innerTextField, so the editable text is drawn after the placeholder. The
 * four p.e(...) calls near the top and the four p.P() calls near the end bracket the body in
 * reverse order, and p.t() is matched by p.Q(). Keep those counts equal when editing.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import a3.b0_2

import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2

import b3.i0_2

import com.sydenex.android.cep.R
import com.fullstory.FS

import hn.n_2
import hn.o_2

import j3.w_2

import k1.e_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.q2_2
import k1.u3_2

import s2.f_2

/**
 * Lambda that decorates the inner text field with placeholder.
 * Shows "0" placeholder when no quantity is entered.
 */
internal class DecoratedInnerTextField(
    private val textState: k1_2<i0_2>
): o_2<n_2<k_2, Int, Unit>, k_2, Int, Unit> {
    override fun f(
        innerTextField: n_2<k_2, Int, Unit>,
        p: k_2,
        invoke: Int
    ) {
        // invoke1 gets extra bits only when the bits under mask 0xe are all clear: 4 is ORed in if
        // p.n(innerTextField) is true, else 2. For example, invoke 0 with p.n false gives 2.
        var invoke1 = invoke
        if ((invoke1 and 0xe) == 0) {
            invoke1 = invoke1 or (if (p.n(innerTextField)) 4 else 2)
        }
        // If invoke1 masked by 0x5b equals 18 and p.u() is true, only p.E() runs and nothing below
        // is drawn. For example, invoke1 = 18 qualifies, while 20 masks to 16 and does not.
        if ((invoke1 and 0x5b) == 18 && p.u()) {
            p.E()
        } else {

            // U here and T at the end run only while k1.n_2.I() is true, and the string is just a
            // label handed to U.
            if (k1.n_2.I()) {
                k1.n_2.U(2095770148, invoke1, -1, "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.PartCardRowItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SmallPartActivity.kt:1000)")
            }

            p.e(733328855)
            val modifier = Modifier
            val m = h_2.g(x1.b_2.a.n(), false, p, 0)
            p.e(-1323940314)
            val d = i_2.a(p, 0)
            val h = p.H()
            val startRestartGroup = g_2.a_5
            val a = startRestartGroup.a()
            val startRestartGroup3 = androidx.compose.ui.layout.v_2.c(modifier)

            // If p.y() is not an e_2, i_2.c() runs before the node block continues.
            if (p.y() !is e_2) {
                i_2.c()
            }

            p.t()

            if (p.o()) {
                p.B(a)
            } else {
                p.J()
            }

            val a2 = u3_2.a(p)
            u3_2.c(a2, m, startRestartGroup.e())
            u3_2.c(a2, h, startRestartGroup.g())
            val setKeyHash = startRestartGroup.b()
            // m and h are always written into a2, but d is written only when a2.o() is true or
            // a2.f() differs from d.
            if (a2.o() || a2.f() != d) {
                a2.K(d)
                a2.m(d, setKeyHash)
            }
            startRestartGroup3.f(q2_2.a(q2_2.b(p)), p, 0)
            p.e(2058660585)
            // Logs the current text each time the body runs past the early check.
            FS.log_i("TextFiled", " Value: ${textState.value.h()}")
            p.e(211309443)
            // Any non-empty text hides the placeholder, and innerTextField is drawn in both cases.
            if (textState.value.h().isEmpty()) {

                val placeholderModifier = c0_2.h(modifier, 0.0f, 1, null)
                val font_size_16 =
                    w_2.d(f_2.a(R.dimen.font_size_16, p, 0))

                val black = s2.b_2.a(R.color.black, p, 0)

                val fontWeight = b0_2.e.c()
                val textAlign = g3.j_2.b.a()
                val font_size_24 =
                    w_2.d(f_2.a(R.dimen.font_size_24, p, 0))


                g8.i_2.r(
                    placeholderModifier,
                    "0",
                    fontWeight,
                    0,
                    font_size_16,
                    g3.j_2.h(textAlign),
                    black,
                    font_size_24,
                    null,
                    0,
                    0,
                    null,
                    null,
                    p,
                    438,
                    0,
                    7944
                )


            }
            p.P()

            // innerTextField receives only the bits of invoke1 under 0xe. For example, invoke1 =
            // 22 passes 6.
            innerTextField.invoke(p, invoke1 and 0xe)

            p.P()

            p.Q()

            p.P()
            p.P()

            if (k1.n_2.I()) {
                k1.n_2.T()
            }

        }
    }
}
