/*
 * Provides the top bar button that clears every filter on the screen and then refreshes the active
 * filter count badge.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.sydenex.android.cep.R

@Composable
fun RowScope.TopAppBarContentAction(
    filterState: MutableState<Pair<Int, Int>>,
    screen: CaseHistoryFilterScreen,
    countState: MutableState<Int>
) {
    // Keyed on all three arguments, so the click lambda is rebuilt only when one of them changes.
    val onClick = remember(filterState, screen, countState) {
        {
            filterState.value = 0 to 0
            screen.tabIndex = -1
            // Passing the all string to both selections returns both view model option lists to
            // their full contents.
            screen.screenViewModel.selectType(screen.getString(R.string.case_status_all))
            screen.screenViewModel.selectStatus(screen.getString(R.string.case_status_all))
            screen.startDate = ""
            screen.endDate = ""
            screen.typeSelected = screen.getString(R.string.case_status_all)
            screen.statusSelected = screen.getString(R.string.case_status_all)
            screen.isDateFilterActive = false
            screen.isCategoryFilterActive = 0
            screen.isStatusFilterActive = 0
            // This is read only after the flags above are reset, so it is taken from the cleared
            // state.
            countState.value = screen.activeFilterCount
        }
    }

    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.padding_16))
    ) {
        TopAppBarIcon(countState)
    }
}
