/*
 * On invoke, calls l_2.f on the held focusState with false and then activity.resetState(), in that
 * order.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.ui.focus.l_2
import kotlin.jvm.internal.Lambda

internal class CaseHistoryDismissAction(
    private val focusState: l_2,
    private val activity: CaseHistoryActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        l_2.f(focusState, false, 1, null)
        activity.resetState()
    }
}
