/*
 * Flips the work card's expanded flag: invoke calls toggle, which stores the negation of
 * CaseHistoryActivity.isWorkCardExpanded(expanded) through setWorkCardExpanded.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import k1.k1_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ToggleExpandedAction(
    private val expanded: k1_2<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override operator fun invoke() {
        this.toggle()
    }

    fun toggle() {
        CaseHistoryActivity.setWorkCardExpanded(expanded, !CaseHistoryActivity.isWorkCardExpanded(expanded))
    }
}
