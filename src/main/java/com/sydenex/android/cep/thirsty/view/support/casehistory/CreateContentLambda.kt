/*
 * Wraps the case-history screen body in a callable object so it can be passed around as content.
 * Each call observes the view model's caseHistoryState LiveData and hands its current value, the
 * picker state and the toggle callback to activity.renderContent. That call sits inside a
 * full-size background column and an inner column with top padding.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.sydenex.android.cep.R
import androidx.compose.material3.DateRangePickerState

/**
 * Holds the activity, the date range picker state and the toggle callback, so invoke needs nothing
 * beyond what the caller supplies.
 */
class CreateContentLambda(
    private val activity: CaseHistoryActivity,
    private val dateRangeState: DateRangePickerState,
    private val onToggle: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // observeAsState subscribes while this composable is in composition and recomposes it when
        // the LiveData changes; it starts from the LiveData's current value, which may be null.
        val state = CaseHistoryActivity.viewModelOf(activity).caseHistoryState.observeAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.dropdown_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top edge gets the size_2 padding, so content starts below the outer
            // column's edge but spans its full width.
            Column(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.size_2),
                        // start, end, bottom with default 0.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The cast is to a nullable type, so a null state reaches renderContent as null
                // rather than throwing; a value of any other type would throw.
                val currentState = state.value as CaseHistoryViewModel.CaseHistoryState?
                activity.renderContent(currentState, dateRangeState, onToggle)
            }
        }
    }
}
