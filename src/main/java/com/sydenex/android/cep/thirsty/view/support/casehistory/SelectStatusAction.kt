/*
 * Click handler for a status row: it stores the status index as the second value of the pair
 * state, sometimes remapping the category index first, then updates the screen's status, filter
 * flags and shared active-filter count.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.runtime.MutableState

import com.sydenex.android.cep.R

internal class SelectStatusAction(
    private val index: Int,
    private val state: MutableState<Pair<Int, Int>>,
    private val screen: CaseHistoryFilterScreen,
    private val s: String,
    private val state1: MutableState<Int>
) : () -> Unit {

    private fun selectStatusFilterOption() {
        // Choosing index 3 shifts the category index down, e.g. 3 becomes 2 and 2 becomes 1, while
        // 0, 1 and 4 become 0; other values leave the state unchanged.
        if (index == 3) {
            when (state.value.first) {
                0 -> state.value = Pair(0, index)
                1 -> state.value = Pair(0, index)
                2 -> state.value = Pair(1, index)
                3 -> state.value = Pair(2, index)
                4 -> state.value = Pair(0, index)
            }
            screen.tabIndex = index

        } else if (screen.tabIndex == 3) {
            when (state.value.first) {
                0 -> state.value = Pair(0, index)
                1 -> state.value = Pair(2, index)
                2 -> state.value = Pair(3, index)
            }
            screen.tabIndex = index

        } else {
            state.value = Pair(state.value.first, index)
            screen.tabIndex = index

        }
        screen.screenViewModel.selectStatus(s)
        screen.statusSelected = s
        screen.statusFilterActive =
            if (s != screen.getString(R.string.case_status_all)) 1 else 0
        // Uses the possibly remapped category index, so this flag can change here too.
        screen.categoryFilterActive = if (state.value.first != 0) 1 else 0
        state1.value = screen.getActiveFilterCount()


    }

    override operator fun invoke() {
        selectStatusFilterOption()
    }
}
