/*
 * Draws the ticket screen body as an outer column. That column holds the step indicator, then a
 * content column driven by the view model's UI state, then an optional bottom bar. While loading
 * it shows a dialog, plus a padded box of loading text on the first or last step only. Otherwise
 * it passes the UI state and a setter for a remembered Boolean to the activity's service renderer.
 * That flag starts false, and while it is true the bottom bar is hidden. Each layout repeats the
 * same sequence: open the groups, emit the node, set the policy, locals and key hash, then close
 * in reverse order. The activity finishes once shouldFinish reads true.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import a3.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import components.AppText
import j3.w_2
import k1.e_2
import k1.f3_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import logging.AppLog
import ticket.TicketComposables
import ticket.TicketStep
import v0.f_2
import v0.s_2

internal class BodyContentRenderer(
    private val activity: CreateTicketActivity
) : (s_2, k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: s_2, composer: k_2, changedFlags: Int) {
        // The mask keeps bits 0, 4 and 6, so for example changedFlags 16 or 18 both reduce to 16
        // and allow the skip, while 17 reduces to 17 and forces rendering.
        if ((changedFlags and 81) == 16 && composer.u()) {
            composer.E()
        } else {
            // The n_2.T() call at the end runs under the same n_2.I() check, so the two stay
            // paired.
            if (n_2.I()) {
                n_2.U(
                    374763318,
                    changedFlags,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.est.createticket.CreateTicketActivity.CreateTicketContent.<anonymous>.<anonymous> (CreateTicketActivity.kt:273)"
                )
            }
            // Remembered flag that the service content can toggle
            composer.e(-492369756)
            var remembered = composer.f()
            val composerCompanion = k_2.a
            if (remembered == composerCompanion.a()) {
                // The value is created once and stored, so later recompositions reuse the same
                // flag instead of resetting it to false.
                remembered = f3_2.i(false, null, 2, null)
                composer.K(remembered)
            }
            composer.P()
            // The service content sets this flag through CheckedStateSetter, and the bottom-bar
            // check near the end reads it.
            val selectedState = remembered as k1_2<Boolean>
            val companionModifier = Modifier.a_5
            val modifier = c0_2.h(companionModifier, 0f, 1, null)

            // Outer column
            composer.e(-483455358)
            val arrangement = d_2.a
            val top = arrangement.g()
            val alignment = x1.b_2.a
            val columnMeasurePolicy: MeasurePolicy =
                androidx.compose.foundation.layout.k_2.a(top, alignment.j(), composer, 0)
            composer.e(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.H()
            val nodeCompanion = g_2.a_5
            val constructor = nodeCompanion.a()
            val materializer = androidx.compose.ui.layout.v_2.c(modifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(constructor)
            } else {
                composer.J()
            }
            val updater: k_2 = u3_2.a(composer)
            u3_2.c(updater, columnMeasurePolicy, nodeCompanion.e())
            u3_2.c(updater, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            if (updater.o() || updater.f() != compositeKeyHash) {
                updater.K(compositeKeyHash)
                updater.m(compositeKeyHash, setKeyHash)
            }
            materializer(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val columnScope = f_2.a
            // A null pair makes the indicator show step 1.
            val stepPair = t1.b_2.b(activity.getViewModel().getStepData(), composer, 8).value as Pair<Int, TicketStep>?
            activity.renderStepIndicator(stepPair?.first ?: 1, composer, 64)
            // The content column takes a factor of 1f from the outer column scope and paints the
            // white color resource behind it.
            val contentModifier = androidx.compose.foundation.c_2.b(
                v0.e_2.c(columnScope, c0_2.h(companionModifier, 0f, 1, null), 1f, false, 2, null),
                s2.b_2.a(R.color.white, composer, 0),
                null,
                2,
                null
            )

            // Content column below the step indicator
            composer.e(-483455358)
            val contentMeasurePolicy: MeasurePolicy =
                androidx.compose.foundation.layout.k_2.a(arrangement.g(), alignment.j(), composer, 0)
            composer.e(-1323940314)
            val contentKeyHash = i_2.a(composer, 0)
            val contentLocalMap = composer.H()
            val contentConstructor = nodeCompanion.a()
            val contentMaterializer = androidx.compose.ui.layout.v_2.c(contentModifier)
            if (composer.y() !is e_2) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(contentConstructor)
            } else {
                composer.J()
            }
            val contentUpdater: k_2 = u3_2.a(composer)
            u3_2.c(contentUpdater, contentMeasurePolicy, nodeCompanion.e())
            u3_2.c(contentUpdater, contentLocalMap, nodeCompanion.g())
            val setContentKeyHash = nodeCompanion.b()
            if (contentUpdater.o() || contentUpdater.f() != contentKeyHash) {
                contentUpdater.K(contentKeyHash)
                contentUpdater.m(contentKeyHash, setContentKeyHash)
            }
            contentMaterializer(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val uiState = t1.b_2.b(activity.getViewModel().getUiState(), composer, 8)
            val currentStepPair = t1.b_2.b(activity.getViewModel().getStepData(), composer, 8).value as Pair<Int, TicketStep>?
            val currentStep: Int? = currentStepPair?.first
            // Read on every pass and compared with the current step both for the loading text and,
            // in the submit actions, for the final step.
            val maxStepCount = activity.getViewModel().getMaxStepCount()
            if (uiState.value == ServiceUiState.Loading) {
                composer.e(1910877577)
                // The dialog with TicketComposables.dialogContent appears for every loading state,
                // whatever the step.
                androidx.compose.ui.window.c_2.c(null, 0L, null, null, TicketComposables.dialogContent, composer, 24576, 15)
                // The text box appears only on the first or the last step, so with maxStepCount 4,
                // steps 1 and 4 get text while steps 2 and 3 show the dialog alone. A null step
                // shows no text.
                if (currentStep != null && currentStep == 1 || currentStep != null && currentStep == maxStepCount) {
                    AppLog.log("step number is $currentStep and max step count is $maxStepCount")
                    val boxModifier = c0_2.f(companionModifier, 0f, 1, null)

                    // Full-size box holding the loading text
                    composer.e(733328855)
                    val boxMeasurePolicy: MeasurePolicy = h_2.g(alignment.n(), false, composer, 0)
                    composer.e(-1323940314)
                    val boxKeyHash = i_2.a(composer, 0)
                    val boxLocalMap = composer.H()
                    val boxConstructor = nodeCompanion.a()
                    val boxMaterializer = androidx.compose.ui.layout.v_2.c(boxModifier)
                    if (composer.y() !is e_2) {
                        i_2.c()
                    }
                    composer.t()
                    if (composer.o()) {
                        composer.B(boxConstructor)
                    } else {
                        composer.J()
                    }
                    val boxUpdater: k_2 = u3_2.a(composer)
                    u3_2.c(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
                    u3_2.c(boxUpdater, boxLocalMap, nodeCompanion.g())
                    val setBoxKeyHash = nodeCompanion.b()
                    if (boxUpdater.o() || boxUpdater.f() != boxKeyHash) {
                        boxUpdater.K(boxKeyHash)
                        boxUpdater.m(boxKeyHash, setBoxKeyHash)
                    }
                    boxMaterializer(q2_2.a(q2_2.b(composer)), composer, 0)
                    composer.e(2058660585)
                    val boxScope = j_2.a
                    // The same padding_40 dimension is used for the first three sides, and the
                    // last side is 0f.
                    val topPadding = s2.f_2.a(R.dimen.padding_40, composer, 0)
                    val textColumnModifier = androidx.compose.foundation.layout.v_2.m(
                        companionModifier,
                        s2.f_2.a(R.dimen.padding_40, composer, 0),
                        topPadding,
                        s2.f_2.a(R.dimen.padding_40, composer, 0),
                        0f,
                        8,
                        null
                    )

                    // Padded column for the loading text
                    composer.e(-483455358)
                    val textMeasurePolicy: MeasurePolicy =
                        androidx.compose.foundation.layout.k_2.a(arrangement.g(), alignment.j(), composer, 0)
                    composer.e(-1323940314)
                    val textKeyHash = i_2.a(composer, 0)
                    val textLocalMap = composer.H()
                    val textConstructor = nodeCompanion.a()
                    val textMaterializer = androidx.compose.ui.layout.v_2.c(textColumnModifier)
                    if (composer.y() !is e_2) {
                        i_2.c()
                    }
                    composer.t()
                    if (composer.o()) {
                        composer.B(textConstructor)
                    } else {
                        composer.J()
                    }
                    val textUpdater: k_2 = u3_2.a(composer)
                    u3_2.c(textUpdater, textMeasurePolicy, nodeCompanion.e())
                    u3_2.c(textUpdater, textLocalMap, nodeCompanion.g())
                    val setTextKeyHash = nodeCompanion.b()
                    if (textUpdater.o() || textUpdater.f() != textKeyHash) {
                        textUpdater.K(textKeyHash)
                        textUpdater.m(textKeyHash, setTextKeyHash)
                    }
                    textMaterializer(q2_2.a(q2_2.b(composer)), composer, 0)
                    composer.e(2058660585)
                    val loadingText: String
                    // Step 1 shows the request-type message, and every other step shows the
                    // ticket-creation message. If maxStepCount is 1, step 1 still gets the
                    // request-type text.
                    if (currentStep == null || currentStep != 1) {
                        composer.e(-299585659)
                        loadingText = s2.h_2.a(R.string.loading_text_ticket_creation, composer, 0)
                        composer.P()
                    } else {
                        composer.e(-299585772)
                        loadingText = s2.h_2.a(R.string.loading_text_request_type, composer, 0)
                        composer.P()
                    }
                    // The font_size_24 dimension is converted through w_2.d before being passed as
                    // the text size.
                    val fontSize = w_2.d(s2.f_2.a(R.dimen.font_size_24, composer, 0))
                    val textAlign = g3.j_2.b.a()
                    val fontWeight = b0_2.e.e()
                    val textColor = s2.b_2.a(R.color.black, composer, 0)
                    AppText.text(
                        null, loadingText, fontWeight, 0, fontSize, g3.j_2.h(textAlign), textColor, 0L,
                        null, 0, 0, null, null, composer, 384, 0, 8073
                    )
                    // These calls close the text column and then the box, innermost first, each as
                    // P, Q, P, P, mirroring the four openings of each layout above.
                    composer.P()
                    composer.Q()
                    composer.P()
                    composer.P()
                    composer.P()
                    composer.Q()
                    composer.P()
                    composer.P()
                }
                // Closes the group opened for the loading branch, whether or not the text box was
                // drawn.
                composer.P()
            } else {
                composer.e(1910879536)
                val serviceState = uiState.value as ServiceUiState?
                composer.e(1157296644)
                // The setter is rebuilt when selectedState changed or nothing is stored yet, so
                // the cached lambda always writes into the current flag.
                val stateChanged = composer.S(selectedState)
                var setter = composer.f()
                if (stateChanged || setter == composerCompanion.a()) {
                    setter = CheckedStateSetter(selectedState)
                    composer.K(setter)
                }
                composer.P()
                // Passing the setter lets the service content turn the flag on or off, which in
                // turn shows or hides the bottom bar below.
                activity.renderServiceState(serviceState, setter as (Boolean) -> Unit, composer, 512)
                composer.P()
            }
            // Closes the content column in the same P, Q, P, P order used for the inner layouts.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            composer.e(-313329214)
            // The bar is drawn only while the flag is false. If the step data is null, it receives
            // a null step.
            if (!selectedState.value) {
                val bottomStepPair = t1.b_2.b(activity.getViewModel().getStepData(), composer, 8).value as Pair<Int, TicketStep>?
                activity.renderBottomBar(bottomStepPair?.second, composer, 72)
            }
            composer.P()
            // A null or false value leaves the activity open. Only true finishes it.
            if (t1.b_2.b(activity.getViewModel().getShouldFinish(), composer, 8).value == true) {
                activity.finish()
            }
            // Closes the outer column opened at the start.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
