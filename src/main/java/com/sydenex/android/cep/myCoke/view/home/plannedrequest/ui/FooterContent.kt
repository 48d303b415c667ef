/*
 * Lays out the footer as a row of size_88 height with padding_16 on both axes and fills it with
 * FooterButtonsContent. The row is built step by step through the composer. A measure policy comes
 * from the arrangement and b_2.a.k(), and a node is either created from the factory or reused. The
 * policy, local map and key hash are written through the updater, and then the content runs under
 * a value provided from FooterDefaults. The opening e and t calls are matched by the P and Q calls
 * at the end in reverse order, so new steps belong between them.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import i1.m_2
import k1.e_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import k1.u_2
import kotlin.jvm.functions.Function2
import n8.FooterDefaults
import s1.c_2
import s2.f_2
import v0.y_2
import x1.b_2

internal class FooterContent(
    private val flag: k1_2<Boolean>,
    private val activity: PlannedRequestActivity
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as k_2
        val changed = (p2 as Number).toInt()
        if ((changed and 11) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -388117262,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.FooterForKA.<anonymous> (PlannedRequestActivity.kt:375)"
                )
            }
            val modifier = v_2.j(
                c0_2.k(
                    c0_2.h(Modifier, 0f, 1, null),
                    f_2.a(R.dimen.size_88, composer, 0),
                    0f,
                    2,
                    null
                ),
                f_2.a(R.dimen.padding_16, composer, 0),
                f_2.a(R.dimen.padding_16, composer, 0)
            )
            val arrangement = d_2.a.d()
            // Row: measure policy, layout node and its content
            composer.e(693286680)
            val measurePolicy = a0_2.a(arrangement, b_2.a.k(), composer, 6)
            composer.e(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.H()
            val node = g_2.a_5
            val factory = node.a()
            val materializer = androidx.compose.ui.layout.v_2.c(modifier)
            // When composer.y() is not an e_2, i_2.c() is called first; the method then carries on
            // with the node steps.
            if (composer.y() !is e_2<*>) {
                i_2.c()
            }
            composer.t()
            // composer.o() decides whether a node is created from the factory with composer.B or
            // composer.J() runs instead.
            if (composer.o()) {
                composer.B(factory)
            } else {
                composer.J()
            }
            val updater = u3_2.a(composer)
            u3_2.c(updater, measurePolicy, node.e())
            u3_2.c(updater, localMap, node.g())
            val setCompositeKeyHash = node.b()
            // The key hash is written only if updater.o() is true or the stored value differs. For
            // example, with a stored 42, a current 42 and o() false, nothing is written.
            if (updater.o() || updater.f() != compositeKeyHash) {
                updater.K(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            materializer.f(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope = y_2.a
            // The content lambda is wrapped under key 1290836814, the same key
            // FooterButtonsContent passes to its own U call. It receives the y_2.a row scope plus
            // this object's flag and activity.
            u_2.a(
                m_2.d().c(FooterDefaults.providedValue),
                c_2.b(
                    composer,
                    1290836814,
                    true,
                    FooterButtonsContent(rowScope, flag, activity)
                ) as Function2<k_2, Int, Unit>,
                composer,
                56
            )
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
    }
}
