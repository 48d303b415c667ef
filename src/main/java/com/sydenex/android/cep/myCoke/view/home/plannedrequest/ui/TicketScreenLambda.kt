/*
 * Builds the create-ticket screen body from the view model's flows. An outer block holds
 * StepProgress and an inner block, which shows either loading content or TicketStateContent
 * depending on the ticket state. After the inner block come the optional BottomBar and the current
 * StepContent. activity.finish() is called when the should-finish flow reports true. A Boolean
 * holder made in the same pass is the shared state: TicketStateContent writes it through
 * LoadingFlagSetter, and it gates StepContent. Every composer.e and composer.t call is balanced by
 * a later P or Q in reverse order, so changes must keep those pairs matched.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import a3.b0_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.home.est.createticket.CreateTicketState
import components.TextComponents
import composables.CleaningTaskAdapter
import hn.o_2
import j3.w_2
import k1.e_2
import k1.f3_2
import k1.i_2
import k1.k1_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import logging.AppLog
import steps.RequestStep
import v0.f_2
import v0.s_2
import x1.b_2

internal class TicketScreenLambda(
    private val activity: PlannedRequestActivity
) : Lambda<Unit>(3), o_2<s_2, k_2, Int, Unit> {

    /**
     * Reads getCurrentStep three separate times through t1.b_2.b, and each read applies its own
     * fallback when the pair is null.
     */
    override fun f(
        it: s_2,
        composer: k_2,
        flags: Int
    ) {
        // With 0x51 = 81 the test is (flags and 81) == 16. Flags 16 gives 16, so u() is asked.
        // Flags 17 gives 17, so all content below runs without asking u().
        if (flags and 0x51 == 16 &&
            composer.u()
        ) {
            composer.E()
        } else {
            // Paired with the n_2.T() call at the very end of f, which sits under the same n_2.I()
            // test.
            if (n_2.I()) {
                n_2.U(
                    -17661057,
                    flags,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui.PlannedRequestActivity.CreateTicketContent.<anonymous>.<anonymous> (PlannedRequestActivity.kt:287)"
                )
            }
            // composer.f() is compared with k_2.a.a(). Only on a match is a new holder built by
            // f3_2.i with false as its first argument and handed to composer.K. Otherwise the
            // object from f() is cast and used. This is isSlotNotAvailableState.
            composer.e(-492369756)
            var it = composer.f()
            if (it == k_2.a.a()) {
                it = f3_2.i(
                    false,
                    null,
                    2,
                    null
                )
                composer.K(it)
            }
            // Balances the e(-492369756) call above before any layout work starts.
            composer.P()
            val isSlotNotAvailableState: k1_2<Boolean> = it as k1_2<Boolean>

            val modifierOuter: Modifier = c0_2.h(
                Modifier.a_5, 0.0f, 1, null
            )
            val composerOuter: k_2 = composer
            // Outer block. Its e(-483455358), e(-1323940314), t() and e(2058660585) calls are
            // balanced, in reverse, by the P, Q, P, P run at the end of f.
            composerOuter.e(-483455358)
            val verticalArrangement = d_2.a.g()
            val start2 = b_2.a.j()
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(
                verticalArrangement,
                start2,
                composerOuter,
                0
            )
            composerOuter.e(-1323940314)
            val currentDensity =
                i_2.a(composerOuter, 0)
            val currentLayoutDirection =
                composerOuter.H()
            val n = g_2.a_5
            val factory = n.a()
            val modifier = androidx.compose.ui.layout.v_2.c(modifierOuter)
            // When y() is not an e_2, i_2.c() is called before going on. The same test comes
            // before each of the four blocks in f.
            if (composerOuter.y() !is e_2) {
                i_2.c()
            }
            composerOuter.t()
            // Exactly one of B(factory) and J() runs for each block: B when o() is true, J
            // otherwise.
            if (composerOuter.o()) {
                composerOuter.B(factory)
            } else {
                composerOuter.J()
            }
            val k1Inner = u3_2.a(composerOuter)
            u3_2.c(k1Inner, measurePolicy, n.e())
            u3_2.c(
                k1Inner,
                currentLayoutDirection,
                n.g()
            )
            val n2 = n.b()
            // K and m are called only when o() is true or f() differs from the density read above,
            // so an unchanged density is not passed again.
            if (k1Inner.o() ||
                k1Inner.f() != currentDensity
            ) {
                k1Inner.K(currentDensity)
                k1Inner.m(currentDensity, n2)
            }
            modifier.f(q2_2.a(q2_2.b(composerOuter)), composerOuter, 0)
            composerOuter.e(2058660585)
            val modifierScope = f_2.a
            // A null current step is passed to StepProgress as 1. A pair whose first value is 3
            // passes 3.
            val pair2 = t1.b_2.b(activity.viewModel.getCurrentStep(), composerOuter, 8)
                .value as Pair<Int, RequestStep>?
            val value = pair2?.first
            val intValue = value?.toInt() ?: 1

            activity.StepProgress(intValue, composerOuter, 64)

            // Inner block modifier. It combines modifierScope from f_2.a with a 1.0f value, and
            // the white color resource is applied through c_2.b.
            val modifierInner: Modifier = c_2.b(
                v0.e_2.c(
                    modifierScope,
                    c0_2.h(
                        Modifier.a_5, 0.0f,
                        1, null
                    ), 1.0f, false,
                    2, null
                ),
                s2.b_2.a(R.color.white, composerOuter, 0),
                null,
                2,
                null
            )
            // Inner block. Its four opening calls are balanced by the P, Q, P, P run right after
            // the ticket-state if/else.
            composerOuter.e(-483455358)
            val verticalArrangement2 = d_2.a.g()
            val horizontalAlignment = b_2.a.j()
            val measurePolicy2 = androidx.compose.foundation.layout.k_2.a(
                verticalArrangement2,
                horizontalAlignment,
                composerOuter,
                0
            )
            composerOuter.e(-1323940314)
            val currentDensity2 =
                i_2.a(composerOuter, 0)
            val currentLayoutDirection2 =
                composerOuter.H()
            val factory2 = n.a()
            val modifier2 = androidx.compose.ui.layout.v_2.c(modifierInner)
            if (composerOuter.y() !is e_2) {
                i_2.c()
            }
            composerOuter.t()
            if (composerOuter.o()) {
                composerOuter.B(factory2)
            } else {
                composerOuter.J()
            }
            val k1Inner2 = u3_2.a(composerOuter)
            u3_2.c(
                k1Inner2,
                measurePolicy2,
                n.e()
            )
            u3_2.c(
                k1Inner2,
                currentLayoutDirection2,
                n.g()
            )
            val n2Inner2 = n.b()
            if (k1Inner2.o() ||
                k1Inner2.f() != currentDensity2
            ) {
                k1Inner2.K(currentDensity2)
                k1Inner2.m(currentDensity2, n2Inner2)
            }
            modifier2.f(q2_2.a(q2_2.b(composerOuter)), composerOuter, 0)
            composerOuter.e(2058660585)
            val filterState =
                t1.b_2.b(activity.viewModel.getTicketState(), composerOuter, 8)
            // db stays null when there is no current step, and a null db matches none of the step
            // tests below.
            val value2 =
                t1.b_2.b(activity.viewModel.getCurrentStep(), composerOuter, 8).value as Pair<Int, RequestStep>?
            val db = value2?.first
            val stepCount = activity.viewModel.getMaxStepCount()
            // Only CreateTicketState.Loading takes the loading path. Any other state goes to
            // TicketStateContent.
            if (filterState.value == CreateTicketState.Loading) {
                composerOuter.e(397917785)
                // loadingDialogContent is passed on every loading pass, while the text blocks
                // below are added only for some steps.
                androidx.compose.ui.window.c_2.c(
                    null,
                    0L,
                    null,
                    null,
                    CleaningTaskAdapter.loadingDialogContent(),
                    composerOuter,
                    0x6000,
                    15
                )
                // Text is added only for steps 1, 2 and 4 or the last step. With a maximum of 6,
                // steps 3 and 5 get only the dialog content, while step 6 also gets text.
                if (db == 1 || db == 2 ||
                    db == 4 || db == stepCount
                ) {
                    AppLog.Companion.log("step number is $db and max step count is $stepCount")
                    val boxModifier: Modifier = c0_2.f(
                        Modifier.a_5, 0.0f, 1, null
                    )
                    // Third block, with a measure policy from h_2.g and b_2.a.n(). Its opening
                    // calls and the fourth block's are closed by the eight-call run after
                    // StyledText.
                    composerOuter.e(733328855)
                    val measurePolicy3 =
                        h_2.g(
                            b_2.a.n(),
                            false,
                            composerOuter,
                            0
                        )
                    composerOuter.e(-1323940314)
                    val currentDensity3 =
                        i_2.a(composerOuter, 0)
                    val currentLayoutDirection3 =
                        composerOuter.H()
                    val factory3 = n.a()
                    val modifier3 = androidx.compose.ui.layout.v_2.c(boxModifier)
                    if (composerOuter.y() !is e_2) {
                        i_2.c()
                    }
                    composerOuter.t()
                    if (composerOuter.o()) {
                        composerOuter.B(factory3)
                    } else {
                        composerOuter.J()
                    }
                    val k1Final2 = u3_2.a(composerOuter)
                    u3_2.c(k1Final2, measurePolicy3, n.e())
                    u3_2.c(
                        k1Final2,
                        currentLayoutDirection3,
                        n.g()
                    )
                    val n2Final = n.b()
                    if (k1Final2.o() ||
                        k1Final2.f() != currentDensity3
                    ) {
                        k1Final2.K(currentDensity3)
                        k1Final2.m(currentDensity3, n2Final)
                    }
                    modifier3.f(q2_2.a(q2_2.b(composerOuter)), composerOuter, 0)
                    composerOuter.e(2058660585)
                    val it2 = j_2.a
                    val columnModifier: Modifier = c0_2.h(
                        Modifier.a_5, 0.0f,
                        1, null
                    )
                    val horizontalAlignment2 = b_2.a.f()
                    composerOuter.e(-483455358)
                    // Fourth block. It passes b_2.a.f() and 48 to k_2.a, while the outer two
                    // blocks pass b_2.a.j() and 0.
                    val measurePolicy4 =
                        androidx.compose.foundation.layout.k_2.a(
                            d_2.a.g(),
                            horizontalAlignment2,
                            composerOuter,
                            48
                        )
                    composerOuter.e(-1323940314)
                    val currentDensity4 =
                        i_2.a(composerOuter, 0)
                    val currentLayoutDirection4 =
                        composerOuter.H()
                    val factory4 = n.a()
                    val modifier4 = androidx.compose.ui.layout.v_2.c(columnModifier)
                    if (composerOuter.y() !is e_2) {
                        i_2.c()
                    }
                    composerOuter.t()
                    if (composerOuter.o()) {
                        composerOuter.B(factory4)
                    } else {
                        composerOuter.J()
                    }
                    val k1Final4 = u3_2.a(composerOuter)
                    u3_2.c(k1Final4, measurePolicy4, n.e())
                    u3_2.c(
                        k1Final4,
                        currentLayoutDirection4,
                        n.g()
                    )
                    val n2Final4 = n.b()
                    if (k1Final4.o() ||
                        k1Final4.f() != currentDensity4
                    ) {
                        k1Final4.K(currentDensity4)
                        k1Final4.m(currentDensity4, n2Final4)
                    }
                    modifier4.f(q2_2.a(q2_2.b(composerOuter)), composerOuter, 0)
                    composerOuter.e(2058660585)
                    val it3 = db
                    // The loading text depends on the current step
                    val strCont: String = when (it3) {
                        1,
                        2 -> {
                            // Each when branch wraps its string lookup in its own e(key) and P
                            // pair with a distinct key.
                            composerOuter.e(142796465)
                            val string =
                                s2.h_2.a(
                                    R.string.loading_text_request_type,
                                    composerOuter,
                                    0
                                )
                            composerOuter.P()
                            string
                        }

                        4 -> {
                            // If getMaxStepCount() is 4, the last step lands here and gets
                            // loading_text, not the ticket-creation text.
                            composerOuter.e(142796574)
                            val string2 =
                                s2.h_2.a(R.string.loading_text, composerOuter, 0)
                            composerOuter.P()
                            string2
                        }

                        else -> {
                            // Given the test above, only a db equal to stepCount, when that is not
                            // 1, 2 or 4, reaches this branch.
                            composerOuter.e(142796673)
                            val string3 =
                                s2.h_2.a(
                                    R.string.loading_text_ticket_creation,
                                    composerOuter,
                                    0
                                )
                            composerOuter.P()
                            string3
                        }
                    }
                    val defaultFontSize = w_2.d(
                        s2.f_2.a(
                            R.dimen.font_size_24,
                            composerOuter,
                            0
                        )
                    )
                    val alignText = g3.j_2.b.a()
                    val align = b0_2.e.e()
                    val textColorVal =
                        s2.b_2.a(
                            R.color.black,
                            composerOuter,
                            0
                        )
                    val topPadding = s2.f_2.a(
                        R.dimen.padding_40,
                        composerOuter,
                        0
                    )
                    // Left, top and right padding all come from padding_40, and the fourth value
                    // is 0f.
                    TextComponents.StyledText(
                        androidx.compose.foundation.layout.v_2.m(
                            Modifier.a_5,
                            s2.f_2.a(
                                R.dimen.padding_40,
                                composerOuter,
                                0
                            ), topPadding,
                            s2.f_2.a(
                                R.dimen.padding_40,
                                composerOuter,
                                0
                            ), 0f, 8, null
                        ),
                        strCont,
                        align,
                        0,
                        defaultFontSize,
                        g3.j_2.h(alignText),
                        textColorVal,
                        0L,
                        null,
                        0,
                        0,
                        null,
                        null,
                        composerOuter,
                        384,
                        0,
                        8072
                    )
                    // The first four calls balance the fourth block's e, t, e and e in reverse
                    // order. The last four do the same for the third block, ending with
                    // e(733328855).
                    composerOuter.P()
                    composerOuter.Q()
                    composerOuter.P()
                    composerOuter.P()
                    composerOuter.P()
                    composerOuter.Q()
                    composerOuter.P()
                    composerOuter.P()
                }
                // Balances e(397917785) whether or not the text blocks were added.
                composerOuter.P()
            } else {
                composerOuter.e(397919960)
                val filterState2 = filterState.value as CreateTicketState
                composerOuter.e(1157296644)
                // When S(isSlotNotAvailableState) returns true, a new LoadingFlagSetter is built.
                // Otherwise one is built only when f() returns the k_2.a.a() value, and the object
                // from f() is reused.
                val h = composerOuter.S(
                    isSlotNotAvailableState
                )
                var it4 = composerOuter.f()
                if (h || it4 == k_2.a.a()) {

                    it4 = LoadingFlagSetter(isSlotNotAvailableState)
                    composerOuter.K(it4)
                }
                composerOuter.P()
                // TicketStateContent gets the setter, so each Boolean it reports is written into
                // isSlotNotAvailableState, which the StepContent test below reads.
                activity.TicketStateContent(
                    filterState2,
                    it4 as Function1<Boolean, Unit>,
                    composerOuter,
                    512
                )
                composerOuter.P()
            }

            // Balances the inner block's four opening calls.
            composerOuter.P()
            composerOuter.Q()
            composerOuter.P()
            composerOuter.P()
            composerOuter.e(-413010070)
            // BottomBar is drawn only when isFooterVisible() returns false.
            if (!activity.isFooterVisible()) {
                activity.BottomBar(composerOuter, 8)
            }
            composerOuter.P()
            composerOuter.e(-413009972)
            // StepContent is drawn only while the holder is false, which is its starting value. A
            // true from TicketStateContent hides it, and a null current step passes null to
            // StepContent.
            if (!isSlotNotAvailableState.getValue()) {
                val sectionFlow = t1.b_2
                    .b(activity.viewModel.getCurrentStep(), composerOuter, 8)
                val makeRecurseBlock =
                    (sectionFlow.value as Pair<Int, RequestStep>?)?.second
                activity.StepContent(makeRecurseBlock, composerOuter, 72)
            }
            composerOuter.P()
            val show = t1.b_2
                .b(activity.viewModel.getShouldFinish(), composerOuter, 8)
            // Because the value is compared with true, null or false leaves the activity open.
            // finish() is called on every pass where the value is true.
            if (show.value ==
                true
            ) {
                activity.finish()
            }
            // Balances the outer block's four opening calls, which leaves only the n_2.T() call
            // under its own test.
            composerOuter.P()
            composerOuter.Q()
            composerOuter.P()
            composerOuter.P()
            if (n_2.I()) {
                n_2.T()
            }
        }
    }
}
