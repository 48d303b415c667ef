/*
 * Draws two g1_2.a controls inside the layout scope held in scope. The first is wired to
 * SubmitRequestAction with the three texts and uses a modifier that scope.d builds from the
 * reference scope.e() returns and TextConstraints. The second is wired to BackNavigation and gets
 * no modifier. scope.b() is read before and after both are drawn, and onChanged runs only when the
 * two readings differ.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import androidx.compose.ui.Modifier
import composables.CleaningTaskAdapter
import e1.g1_2
import hn.n_2
import k1.k_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import m3.l_2

class ContentLambda(
    private val scope: l_2,
    private val changed: Int,
    private val onChanged: Function0<Unit>,
    private val activity: PlannedRequestActivity,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {

    override fun invoke(
        composer: k_2,
        flags: Int
    ) {
        // The and and xor operators apply left to right, so the test is ((flags and 11) xor 2) ==
        // 0, which is the same as (flags and 11) == 2. For example, flags 2 gives 0 and u() is
        // asked, while flags 6 gives 4, so the buttons are drawn.
        if (flags and 0xb xor 2 == 0 &&
            composer.u()
        ) {
            composer.E()
        } else {
            // The value read here, before scope.c() and both controls, is the one compared at the
            // end.
            val toRecompose = scope.b()
            scope.c()
            val notificationButtonRef = scope.e()

            val onCallMeButtonClick =
                SubmitRequestAction(
                    activity, firstText, secondText,
                    thirdText
                )
            val btnResolveModifier =
                scope.d(
                    Modifier.a_5,
                    notificationButtonRef,
                    TextConstraints
                )


            g1_2.a(
                onCallMeButtonClick,
                btnResolveModifier,
                false,
                null,
                CleaningTaskAdapter.submitButtonContent(),
                composer,
                0x6000,
                12
            )

            g1_2.a(
                BackNavigation(activity),
                null,
                false,
                null,
                CleaningTaskAdapter.backButtonContent(),
                composer,
                0x6000,
                14
            )

            // onChanged is called only when this second reading of scope.b() differs from
            // toRecompose. Equal readings leave it uncalled.
            if (scope.b() != toRecompose) {
                onChanged()
            }
        }
    }
}
