/*
 * Clears the search field's text state to an empty value, then reruns the case search with an
 * empty query and the activity's current search filter.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import b3.i0_2

import k1.k1_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import vm.v_2

internal class ClearSearchTextAction(
    private val textState: k1_2<i0_2>,
    private val activity: CaseHistoryActivity
) : Lambda<v_2>(0), Function0<v_2> {

    override fun invoke(): v_2 {
        textState.setValue(i0_2(""))
        CaseHistoryActivity.viewModelOf(activity).searchCases("", activity.searchFilter())
        return v_2.a
    }
}
