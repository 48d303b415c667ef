/*
 * Builds two buttons through Buttons.actionButton in one invoke. The first is a back button with
 * fixed colors that is always enabled. The second is an action button whose label, enabled flag
 * and color come from footer. Both buttons use the same size, padding, font and zero-elevation
 * dimensions, but each resolves its own copies. Clicks go to BackClickAction, which gets the
 * activity, and to SubmitClickAction, which also gets the context and this footer.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import a3.b0_2
import android.content.Context
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import com.sydenex.android.cep.R
import components.Buttons
import j3.w_2
import k1.k_2
import r0.g_2
import r0.j_2
import s2.f_2
import s2.h_2
import ticketui.FooterState

// Footer of the create-ticket screen: a "back" button and the footer's action button.
internal class FooterContent(
    private val footer: FooterState,
    private val activity: CreateTicketActivity,
    private val context: Context
) : Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, changed: Int) {
        // The buttons are skipped only when both tests hold. For example, changed = 2 gives 2 and
        // 0xb = 2, so composer.u() is consulted; changed = 3 gives 3, so both buttons are built
        // whatever u() returns.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            // The U call here and the T call at the end share the same k1.n_2.I() check, so keep
            // or remove them together.
            if (k1.n_2.I()) {
                k1.n_2.U(
                    2117682043, changed, -1,
                    "com.sydenex.android.cep.myCoke.view.home.est.createticket.CreateTicketActivity.GetFooter.<anonymous>.<anonymous>.<anonymous> (CreateTicketActivity.kt:471)"
                )
            }
            // Kotlin's uppercase() uses locale-invariant rules, so the label's case does not
            // depend on the device language.
            val backText = h_2.a(R.string.back_problem, composer, 0)
                .uppercase()
            val blackColor = s2.b_2.a(R.color.black, composer, 0)
            val whiteColor = s2.b_2.a(R.color.white, composer, 0)
            // Uses the same two size dimensions as actionModifier, plus two values built from 1
            // and 5 (the first also uses black) that only the back button gets.
            val backModifier = g_2.e(
                c0_2.k(
                    c0_2.v(
                        Modifier,
                        f_2.a(R.dimen.size_150, composer, 0),
                        0.0f,
                        2,
                        null
                    ),
                    f_2.a(R.dimen.size_54, composer, 0),
                    0.0f,
                    2,
                    null
                ), j_2.a(
                    j3.h_2.n(1),
                    s2.b_2.a(R.color.black, composer, 0)
                ), b1.h_2.d(
                    j3.h_2.n(5)
                )
            )
            val backWrapModifier = c0_2.z(
                Modifier,
                null,
                false,
                3,
                null
            )
            val backVerticalPadding = f_2.a(R.dimen.size_12, composer, 0)
            val backTextModifier = v_2.j(
                backWrapModifier,
                f_2.a(R.dimen.padding_16, composer, 0),
                backVerticalPadding
            )
            val fontWeights = b0_2.e
            val backFontWeight = fontWeights.c()
            val backFontSize = w_2.e(14)
            // Both elevation arguments resolve size_0, and both buttons pass elevationStable
            // shifted left by 15.
            val elevationDefaults = e1.j_2.a
            val backPressedElevation = f_2.a(R.dimen.size_0, composer, 0)
            val backElevation = f_2.a(R.dimen.size_0, composer, 0)
            val elevationStable = e1.j_2.l
            // Enabled is fixed to true here, and black is passed before white, the reverse of the
            // action button's color argument order.
            Buttons.actionButton(
                backText,
                backModifier,
                blackColor,
                whiteColor,
                true,
                backTextModifier,
                backFontWeight,
                0,
                backFontSize,
                elevationDefaults.b(
                    backElevation,
                    backPressedElevation,
                    0.0f,
                    0.0f,
                    0.0f,
                    composer,
                    elevationStable shl 15,
                    28
                ),
                null,
                BackClickAction(activity),
                composer,
                102260736,
                0,
                1152
            )
            val actionText = h_2.a(footer.textRes, composer, 0)
            val actionEnabled = footer.isEnabled
            val actionWhiteColor = s2.b_2.a(R.color.white, composer, 0)
            // Highlighted is tested first, so a highlighted but disabled footer still gets black.
            // Only not highlighted and not enabled gives mc_grey_silver, and enabled without
            // highlight is black too.
            val actionColor: Long
            if (footer.isHighlighted) {
                // Every branch keeps one shape: composer.e with its own key, one color lookup,
                // then composer.P(). A new branch needs a distinct key and its closing P() call.
                composer.e(-2083731131)
                actionColor = s2.b_2.a(R.color.black, composer, 0)
                composer.P()
            } else if (!footer.isEnabled) {
                composer.e(-2083731005)
                actionColor = s2.b_2.a(R.color.mc_grey_silver, composer, 0)
                composer.P()
            } else {
                composer.e(-2083731073)
                actionColor = s2.b_2.a(R.color.black, composer, 0)
                composer.P()
            }
            // Uses only the shared size chain, without the two extra values that backModifier
            // adds.
            val actionModifier = c0_2.k(
                c0_2.v(
                    Modifier,
                    f_2.a(R.dimen.size_150, composer, 0),
                    0.0f,
                    2,
                    null
                ),
                f_2.a(R.dimen.size_54, composer, 0),
                0.0f,
                2,
                null
            )
            val actionWrapModifier = c0_2.z(
                Modifier,
                null,
                false,
                3,
                null
            )
            val actionVerticalPadding = f_2.a(R.dimen.size_12, composer, 0)
            val actionTextModifier = v_2.j(
                actionWrapModifier,
                f_2.a(R.dimen.padding_16, composer, 0),
                actionVerticalPadding
            )
            val actionFontWeight = fontWeights.c()
            val actionFontSize = w_2.e(14)
            val actionPressedElevation = f_2.a(R.dimen.size_0, composer, 0)
            // The enabled flag comes straight from footer. The trailing numbers differ from the
            // back button's call (102236160 versus 102260736).
            Buttons.actionButton(
                actionText,
                actionModifier,
                actionWhiteColor,
                actionColor,
                actionEnabled,
                actionTextModifier,
                actionFontWeight,
                0,
                actionFontSize,
                elevationDefaults.b(
                    f_2.a(R.dimen.size_0, composer, 0),
                    actionPressedElevation,
                    0.0f,
                    0.0f,
                    0.0f,
                    composer,
                    elevationStable shl 15,
                    28
                ),
                null,
                SubmitClickAction(activity, context, footer),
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
}
