/*
 * Keeps a flag for whether the search field counts as focused. Gaining focus sets it to true.
 * Losing focus sets it to false only when the view model's current query is empty, so a field left
 * holding text keeps the flag true.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.ui.focus.a0_2

import k1.k1_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import vm.v_2

internal class SearchFocusChangeHandler(
    private val hasFocusState: k1_2<Boolean>,
    private val activity: CaseHistoryActivity
) : Lambda<v_2>(1), Function1<a0_2, v_2> {

    override fun invoke(focusState: a0_2): v_2 {
        if (focusState.getHasFocus()) {
            hasFocusState.setValue(true)
        } else if (!focusState.getHasFocus()) {
            // A null value from searchQuery().e() counts as an empty query, so losing focus sets
            // the flag to false.
            val query: CharSequence? = CaseHistoryActivity.viewModelOf(activity).searchQuery().e() as String?
            if ((query ?: "").length == 0) {
                hasFocusState.setValue(false)
            }
        }
        return v_2.a
    }
}
