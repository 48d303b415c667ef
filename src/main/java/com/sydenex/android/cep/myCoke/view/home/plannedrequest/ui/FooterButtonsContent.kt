/*
 * Draws the two footer buttons in a row: a continue button whose click runs
 * IssueNotResolvedAction, and a resolve button whose click sets the shared flag through
 * ShowResolvedFlagAction. Text, colours and sizes come from app resources read through the
 * composer. A spacer built from 16 sits between the two buttons. FooterContent builds this object
 * with the row scope, flag and activity it holds, and each invocation rebuilds both buttons from
 * them.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import a3.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import com.sydenex.android.cep.R
import g8.ActionButtons
import j3.w_2
import java.util.Locale
import k1.k1_2
import k1.k_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import r0.g_2
import r0.j_2
import s2.b_2
import s2.f_2
import s2.h_2
import v0.a0_2
import v0.x_2

/**
 * The row scope is used only to build each button's modifier through x_2.c with 1f. The flag is
 * only handed to the resolve click action, and the activity only to the continue click action.
 */
internal class FooterButtonsContent(
    private val rowScope: x_2,
    private val flag: k1_2<Boolean>,
    private val activity: PlannedRequestActivity
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as k_2
        val changed = (p2 as Number).toInt()
        // When changed masked with 11 equals 2 and composer.u() returns true, only composer.E()
        // runs and no button is drawn. For example, changed 6 gives 6 and 11 = 2 and takes this
        // branch, while changed 3 gives 3 and goes on to draw.
        if ((changed and 11) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    1290836814,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.FooterForKA.<anonymous>.<anonymous>.<anonymous> (PlannedRequestActivity.kt:386)"
                )
            }
            // "Continue" button
            val continueText = h_2.a(R.string.text_continue, composer, 0).uppercase(Locale.ROOT)
            // Continue puts black then white into the ActionButton colour slots, the reverse of
            // the resolve button, and passes true where resolve passes false.
            val continueBlack = b_2.a(R.color.black, composer, 0)
            val continueWhite = b_2.a(R.color.white, composer, 0)
            // Only the continue modifier goes through g_2.e, with values built from 1 and black
            // and from 5. The resolve modifier keeps just the 1f and size_54 step.
            val continueModifier = g_2.e(
                c0_2.k(
                    x_2.c(rowScope, Modifier, 1f, false, 2, null),
                    f_2.a(R.dimen.size_54, composer, 0),
                    0f,
                    2,
                    null
                ),
                j_2.a(j3.h_2.n(1), b_2.a(R.color.black, composer, 0)),
                b1.h_2.d(j3.h_2.n(5))
            )
            val continueWrapModifier = c0_2.z(Modifier, null, false, 3, null)
            val continueVerticalPadding = f_2.a(R.dimen.size_12, composer, 0)
            val continueContentModifier = v_2.j(
                continueWrapModifier,
                f_2.a(R.dimen.padding_4, composer, 0),
                continueVerticalPadding
            )
            val fontWeights = b0_2.e
            val continueFontWeight = fontWeights.c()
            val continueFontSize = w_2.e(14)
            val elevation = e1.j_2.a
            // Both elevation values read size_0, so the pressed and default values are the same;
            // the resolve button repeats this.
            val continuePressedElevation = f_2.a(R.dimen.size_0, composer, 0)
            val continueDefaultElevation = f_2.a(R.dimen.size_0, composer, 0)
            ActionButtons.ActionButton(
                continueText,
                continueModifier,
                continueBlack,
                continueWhite,
                true,
                continueContentModifier,
                continueFontWeight,
                0,
                continueFontSize,
                elevation.b(
                    continueDefaultElevation,
                    continuePressedElevation,
                    0f,
                    0f,
                    0f,
                    composer,
                    e1.j_2.l shl 15,
                    28
                ),
                null,
                IssueNotResolvedAction(activity),
                composer,
                102260736,
                0,
                1152
            )
            // Placed between the two ActionButton calls, so the value 16 separates the buttons.
            a0_2.a(
                c0_2.t(Modifier, j3.h_2.n(16)),
                composer,
                6
            )
            // "Resolve" button
            val resolveText = h_2.a(R.string.text_resolve, composer, 0).uppercase(Locale.ROOT)
            val resolveWhite = b_2.a(R.color.white, composer, 0)
            val resolveBlack = b_2.a(R.color.black, composer, 0)
            val resolveModifier = c0_2.k(
                x_2.c(rowScope, Modifier, 1f, false, 2, null),
                f_2.a(R.dimen.size_54, composer, 0),
                0f,
                2,
                null
            )
            val resolveWrapModifier = c0_2.z(Modifier, null, false, 3, null)
            val resolveVerticalPadding = f_2.a(R.dimen.size_12, composer, 0)
            val resolveContentModifier = v_2.j(
                resolveWrapModifier,
                f_2.a(R.dimen.padding_4, composer, 0),
                resolveVerticalPadding
            )
            val resolveFontWeight = fontWeights.c()
            val resolveFontSize = w_2.e(14)
            val resolvePressedElevation = f_2.a(R.dimen.size_0, composer, 0)
            val resolveElevation = elevation.b(
                f_2.a(R.dimen.size_0, composer, 0),
                resolvePressedElevation,
                0f,
                0f,
                0f,
                composer,
                e1.j_2.l shl 15,
                28
            )
            // Click handler remembered per flag state
            composer.e(1157296644)
            // The click object is kept in the composer. A new ShowResolvedFlagAction is created
            // and stored with composer.K only when composer.S(flag) reports a change or
            // composer.f() returns the k_2.a.a() marker. Otherwise the stored object is reused as
            // the click handler.
            val flagChanged = composer.S(flag)
            var onResolveClick = composer.f()
            if (flagChanged || onResolveClick === k_2.a.a()) {
                onResolveClick = ShowResolvedFlagAction(flag)
                composer.K(onResolveClick)
            }
            // Pairs with composer.e(1157296644) above; adding or dropping only one of the two
            // leaves them unmatched.
            composer.P()
            ActionButtons.ActionButton(
                resolveText,
                resolveModifier,
                resolveWhite,
                resolveBlack,
                false,
                resolveContentModifier,
                resolveFontWeight,
                0,
                resolveFontSize,
                resolveElevation,
                null,
                onResolveClick as Function0<Unit>,
                composer,
                102236160,
                0,
                1168
            )
            // Runs under the same n_2.I() check as the U call at the start of the method.
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
    }
}
