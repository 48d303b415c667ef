/*
 * Click action that clears the shared flag by calling PlannedRequestActivity.setFlagSet with
 * false.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import k1.k1_2
import kotlin.jvm.functions.Function0

internal class HideResolvedFlagAction(
    private val flag: k1_2<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        PlannedRequestActivity.setFlagSet(flag, false)
    }
}
