/*
 * Click handler for a category row: it stores the chosen index as the first value of the pair
 * state, keeping the status index, passes the category to the screen and its view model, then
 * refreshes the shared active-filter count.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.runtime.MutableState

internal class SelectCategoryAction(
    private val state: MutableState<Pair<Int, Int>>,
    private val index: Int,
    private val screen: CaseHistoryFilterScreen,
    private val s: String,
    private val state1: MutableState<Int>
) : () -> Unit {

    private fun selectFilterOption() {
        state.value = Pair(index, state.value.second)
        screen.screenViewModel.selectCategory(s)
        screen.typeSelected = s
        // Index 0 counts as no category filter; any other index marks it active.
        screen.categoryFilterActive = if (index == 0) 0 else 1
        state1.value = screen.getActiveFilterCount()
    }

    override operator fun invoke() {
        selectFilterOption()
    }
}
