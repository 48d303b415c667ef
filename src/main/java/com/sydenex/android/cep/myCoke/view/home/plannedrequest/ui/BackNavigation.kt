/*
 * Back action for ContentLambda's second control. Each invoke calls activity.onBackPressed() once
 * and does nothing else.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class BackNavigation(
    private val activity: PlannedRequestActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }
}
