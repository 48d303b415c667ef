/*
 * Lambda that places a clickable icon inside a constraint layout. It gets a reference from the
 * layout state and attaches ConstraintsBlock to it. The icon runs SubmitTicketAction with the
 * given subject, body and category. It calls onStepChanged only when state.b() reads differently
 * after the icon is emitted than before.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import androidx.compose.ui.Modifier
import e1.g1_2
import k1.k_2
import m3.f_2
import m3.l_2
import ticket.TicketComposables

class TicketContentRenderer(
    private val state: l_2,
    private val changed: Int,
    private val onStepChanged: () -> Unit,
    private val activity: CreateTicketActivity,
    private val subject: String,
    private val body: String,
    private val category: String
) : (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changedFlags: Int) {
        // The xor with 2 is zero only when the masked flags equal 2, so for example flags 2 or 6
        // can skip, while 3 cannot.
        if (((changedFlags and 11) xor 2) == 0 && composer.u()) {
            composer.E()
        } else {
            // Captured before state.c() and before the icon is emitted, then compared afterwards
            // to decide whether onStepChanged runs.
            val stepBeforeClick = state.b()
            state.c()
            val layoutState = state
            val reference: f_2 = layoutState.e()
            val actionModifier = layoutState.d(Modifier.a_5, reference, ConstraintsBlock)
            g1_2.a(
                SubmitTicketAction(activity, subject, body, category),
                actionModifier,
                false,
                null,
                TicketComposables.iconContent,
                composer,
                24576,
                12
            )
            // The layout changed during composition, so ask for a new measure pass
            if (state.b() != stepBeforeClick) {
                onStepChanged()
            }
        }
    }
}
