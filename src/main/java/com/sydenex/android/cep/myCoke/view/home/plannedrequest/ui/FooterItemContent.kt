/*
 * Fills the footer with two action buttons and a spacer between them. The first is fixed: an
 * uppercased back_problem label, always enabled, running RetryOrFinishAction. The second is driven
 * by the FooterButtonState, whose label, color and enabled state come from the item, and runs
 * SubmitServiceAction. It is called from FooterContent2 with the scope supplied there, and it
 * skips work under the same flag test.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import android.content.Context

import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier

import com.sydenex.android.cep.R

import model.FooterButtonState

import k1.k_2

import kotlin.jvm.internal.Lambda

import r0.g_2
import r0.j_2

import s2.b_2
import s2.f_2
import s2.h_2

import v0.a0_2
import v0.x_2

import a3.b0_2

import components.AppButtons

import j3.w_2

/**
 * rowScope is used only to start both buttons' modifiers through x_2.c with the same 1.0f
 * argument.
 */
internal class FooterItemContent(
    private val rowScope: x_2,
    private val item: FooterButtonState,
    private val activity: PlannedRequestActivity,
    private val context: Context,
) : Lambda<Unit>(2), (k_2, Int) -> Unit {
    @Override
    override fun invoke(composer: k_2, i: Int) {
        if ((i and 0xb) == 2 && composer.u()) {
            composer.E()
            return
        }
        if (k1.n_2.I()) {
            k1.n_2.U(
                -245166771, i, -1,
                "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.GetFooter.<anonymous>.<anonymous>.<anonymous> (PlannedRequestActivity.kt:796)"
            )
        }

        // Only this button's modifier goes through g_2.e, with a j_2.a built from 1 and black and
        // a b1.h_2.d built from 5.
        AppButtons.ActionButton(
            h_2.a(R.string.back_problem, composer, 0).uppercase(),
            g_2.e(
                c0_2.k(
                    x_2.c(rowScope, Modifier, 1.0f, false, 2, null), f_2.a(R.dimen.size_54, composer, 0), 0f, 2, null
                ),
                j_2.a(
                    j3.h_2.n(1), b_2.a(R.color.black, composer, 0)
                ), b1.h_2.d(j3.h_2.n(5))
            ),
            b_2.a(R.color.black, composer, 0),
            b_2.a(R.color.white, composer, 0),
            true,
            v_2.j(
                c0_2.z(Modifier, null, false, 3, null),
                f_2.a(R.dimen.padding_16, composer, 0),
                f_2.a(R.dimen.size_12, composer, 0)
            ),
            b0_2.e.c(),
            0,
            w_2.e(14),
            e1.j_2.a.b(
                f_2.a(R.dimen.size_0, composer, 0),
                f_2.a(R.dimen.size_0, composer, 0),
                0f,
                0f,
                0f,
                composer,
                e1.j_2.l shl 15,
                28
            ),
            null,
            (RetryOrFinishAction(activity)),
            composer,
            102260736,
            0,
            1152
        )
        // The spacer built with a 16-unit c0_2.t modifier separates the two buttons.
        a0_2.a(c0_2.t(Modifier, j3.h_2.n(16)), composer, 6)

        // The label is not uppercased, unlike the first one. Enabled comes from item.isEnabled(),
        // and the action also receives context and the item.
        AppButtons.ActionButton(
            h_2.a(item.labelRes(), composer, 0),
            c0_2.k(
                x_2.c(rowScope, Modifier, 1.0f, false, 2, null), f_2.a(R.dimen.size_54, composer, 0), 0f, 2, null
            ),
            b_2.a(R.color.white, composer, 0),
            if (item.isSelected()) {
                // isSelected is tested first, so a selected but disabled item still gets black.
                // Each branch opens and closes its own keyed group.
                composer.e(-649865372)
                val color = b_2.a(R.color.black, composer, 0)
                composer.P()
                color
            } else if (!item.isEnabled()) {
                // This branch is reached only for an unselected item whose isEnabled() is false,
                // and that same false value disables the button.
                composer.e(-649865221)
                val color = b_2.a(R.color.mc_grey_8, composer, 0)
                composer.P()
                color
            } else {
                composer.e(-649865314)
                val color = b_2.a(R.color.black, composer, 0)
                composer.P()
                color
            },
            item.isEnabled(),
            v_2.j(
                c0_2.z(Modifier, null, false, 3, null),
                f_2.a(R.dimen.padding_16, composer, 0),
                f_2.a(R.dimen.size_12, composer, 0)
            ),
            b0_2.e.c(),
            0,
            w_2.e(14),
            e1.j_2.a.b(
                f_2.a(R.dimen.size_0, composer, 0),
                f_2.a(R.dimen.size_0, composer, 0),
                0f,
                0f,
                0f,
                composer,
                e1.j_2.l shl 15,
                28
            ),
            null,
            SubmitServiceAction(activity, context, item),
            composer,
            102236160,
            0,
            1152
        )
        if (k1.n_2.I()) {
            k1.n_2.T()
        }
    }
}
