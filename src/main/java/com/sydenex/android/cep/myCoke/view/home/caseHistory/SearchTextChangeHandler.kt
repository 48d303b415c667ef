/*
 * Accepts an edit only when the length of h() is at most searchLimits().maxLength(). An accepted
 * value is stored and searched at once with the activity's filter; a longer one is dropped. For
 * example, with a limit of 10, an 11-character edit leaves the state unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import b3.i0_2

import k1.k1_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import vm.v_2

internal class SearchTextChangeHandler(
    private val activity: CaseHistoryActivity,
    private val textState: k1_2<i0_2>
) : Lambda<v_2>(1), Function1<i0_2, v_2> {

    override fun invoke(newValue: i0_2): v_2 {
        val textfieldValue = newValue
        if (textfieldValue.h().length <= CaseHistoryActivity.viewModelOf(activity).searchLimits().maxLength()) {
            textState.setValue(textfieldValue)
            CaseHistoryActivity.viewModelOf(activity).searchCases(textfieldValue.h(), activity.searchFilter())
        }
        return v_2.a
    }
}
