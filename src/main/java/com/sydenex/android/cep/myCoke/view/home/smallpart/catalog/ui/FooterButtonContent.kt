/*
 * Draws the footer's button row for the small-part screen. When isRetry is false, the row holds a
 * white secondary button that calls onSecondaryAction, then a spacer, then a checkout button that
 * checks out and navigates to contact info. When isRetry is true, only the spacer and a try-again
 * button that calls retry are shown. isEnabled is passed to the main button, and when not retrying
 * it also picks that button's colour. Each click gets the view model through
 * SmallPartActivity.viewModelOf at the moment of the click.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import a3.b0_2

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.g_2

import buttons.ActionButtons

import com.sydenex.android.cep.R

import composables.SmallPartComposables

import e1.m_2

import j3.h_2
import j3.w_2

import k1.e_2
import k1.i_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2

import kotlin.jvm.internal.Lambda

import r0.j_2

import s2.b_2
import s2.f_2

import v0.x_2
import v0.y_2

internal class FooterButtonContent(
    private val isRetry: Boolean,
    private val isEnabled: Boolean,
    private val activity: SmallPartActivity
) : Lambda<Unit>(2), (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, composer2: Int) {
        // When the changed bits masked with 0xb equal 2 and composer.u() is true, the row is not
        // built and only composer.E() runs.
        if ((composer2 and 0xb) == 0x2 && composer.u()) {
            composer.E()
        } else {
            if (n_2.I()) {
                n_2.U(
                    -1273066435, composer2, -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.GetFooterBottomsheet.<anonymous>.<anonymous>.<anonymous> (SmallPartActivity.kt:1123)"
                )
            }
            // The row setup from here to composed.invoke follows the same steps as the columns in
            // ContentScaffoldLambda. The only difference is that a0_2.a is given the arrangement
            // and alignment.
            val verticalAlignment = x1.b_2.a.k()
            val horizontalArrangement = d_2.a.e()
            val rowModifier = c0_2.h(Modifier.a_5,
                0f,
                1,
                null
            )
            composer.e(693286680)
            val materializeModifier =
                a0_2.a(horizontalArrangement, verticalAlignment, composer, 6)
            composer.e(-1323940314)
            val compositeKeyHash = i_2.a(
                composer,
                0
            )
            val localMap =
                composer.H()
            val constructor = g_2.a_5
            val reusing = constructor.a()
            val composed = v_2.c(rowModifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(reusing)
            } else {
                composer.J()
            }
            val updater = u3_2.a(composer)
            u3_2.c(updater, materializeModifier, constructor.e())
            u3_2.c(updater, localMap, constructor.g())
            val cc = constructor.b()
            if (updater.o() || updater.f() != compositeKeyHash) {
                updater.K(compositeKeyHash)
                updater.m(compositeKeyHash, cc)
            }
            composed.invoke(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val modifier = y_2.a
            composer.e(1531665678)
            // The secondary button exists only outside retry mode. The spacer below is outside
            // this check, so in retry mode the row starts with the spacer.
            if (!isRetry) {
                // The secondary button's modifier is given weight 1f, height size_54 and h_2.n(2)
                // as a padding value. Its click handler calls onSecondaryAction and does nothing
                // else.
                val inlineLambda = ClickableKt.c(
                    androidx.compose.foundation.layout.v_2.m(c0_2.i(
                        x_2.c(modifier, Modifier.a_5, 1f, false, 2, null),
                        f_2.a(R.dimen.size_54, composer, 0)
                    ), 0f, h_2.n(2), 0f, 0f, 13, null), false, null, null, a@{
                        SmallPartActivity.viewModelOf(activity).onSecondaryAction()
                        return@a
                    }, 7, null)

                val color = b_2.a(R.color.white, composer, 0)
                val shape = b1.h_2.d(h_2.n(5))
                // The secondary button is drawn with the white colour, a shape built from
                // h_2.n(5), mc_grey_8 paired with h_2.n(1), and outlinedButtonContent as its body.
                m_2.a(
                    inlineLambda, shape, color, 0, j_2.a(
                        h_2.n(1), b_2.a(R.color.mc_grey_8, composer,
                            0)
                    ), h_2.n(0),
                    SmallPartComposables.outlinedButtonContent(), composer,
                    0x1b0000, 8
                )
            }
            // This closes the group opened before the isRetry check, whether or not the secondary
            // button was drawn.
            composer.P()
            v0.a0_2.a(c0_2.t(Modifier.a_5,
                f_2.a(R.dimen.size_20, composer, 0)
            ), composer, 0)
            // The label is tryAgain in retry mode and checkout otherwise. isEnabled plays no part
            // in choosing it.
            val text = if (isRetry) {
                composer.e(1531668955)
                s2.h_2.a(R.string.tryAgain, composer, 0)
            } else {
                composer.e(1531668999)
                s2.h_2.a(R.string.checkout, composer, 0)
            }
            composer.P()
            val textColor = b_2.a(R.color.white, composer, 0)
            // Retry mode always uses black, whatever isEnabled is. Outside retry mode, the colour
            // is mc_grey_8 when disabled and black when enabled. For example, isRetry false with
            // isEnabled false gives mc_grey_8.
            val underColor: Long
            if (isRetry) {
                composer.e(1531669311)
                underColor =
                    b_2.a(R.color.black, composer, 0)
                composer.P()
            } else if (!isEnabled) {
                composer.e(1531669471)
                underColor =
                    b_2.a(R.color.mc_grey_8, composer, 0)
                composer.P()
            } else {
                composer.e(1531669370)
                underColor =
                    b_2.a(R.color.black, composer, 0)
                composer.P()
            }
            // Both values passed to e1.j_2.a.b here come from the size_0 dimension.
            val bottomDoubleHeight = f_2.a(R.dimen.size_0, composer, 0)
            val contentPrimitive = e1.j_2.a.b(
                f_2.a(R.dimen.size_0, composer, 0),
                bottomDoubleHeight, 0f, 0f, 0f, composer,
                (0 or e1.j_2.l) shl 15, 28
            )
            // The main button takes the same weight and size_54 height as the secondary one, with
            // font_size_14 text. It receives isEnabled in both modes.
            ActionButtons.roundedButton(
                text,
                c0_2.i(x_2.c(modifier, Modifier.a_5, 1f, false, 2, null), f_2.a(
                    R.dimen.size_54, composer, 0)
                ), textColor,
                underColor, isEnabled, androidx.compose.foundation.layout.v_2.k(c0_2.z(
                    Modifier.a_5, null, false, 3, null
                ), 0f, f_2.a(
                    R.dimen.size_4, composer, 0), 1,
                    null),
                b0_2.e.c(), 0, w_2.d(f_2.a(R.dimen.font_size_14, composer, 0)),
                contentPrimitive, null, {
                    // In checkout mode, checkout runs before callNavigateToContactInfo. The view
                    // model call therefore starts before the navigation.
                    if (isRetry) {
                        SmallPartActivity.viewModelOf(activity).retry()
                    } else {
                        SmallPartActivity.viewModelOf(activity).checkout()
                        SmallPartActivity.callNavigateToContactInfo(activity)
                    }
                }, composer,
                0x180000, 0, 0x480
            )
            // These closing calls mirror in reverse the e, t, e, e calls that opened the row.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            // Pairs with the n_2.U call at the top, under the same n_2.I() check.
            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
