/*
 * Resolve-button action that sets the shared flag to true; when isFlagSet already reports it set,
 * nothing is written.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import k1.k1_2
import kotlin.jvm.functions.Function0

internal class ShowResolvedFlagAction(
    private val flag: k1_2<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        if (!PlannedRequestActivity.isFlagSet(flag)) {
            PlannedRequestActivity.setFlagSet(flag, true)
        }
    }
}
