/*
 * Shows a clear icon beside the case history search field only while the text state differs from
 * an empty TextFieldValue. Tapping it empties the state, passes the empty query to the activity,
 * and reruns the view model search with the activity's current filter.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.R

/**
 * Search View Clear Button
 *
 * @param state The Search Text State
 * @param activity The Activity whose Query and Search are Reset
 */
class SearchViewClearButton(
    private val state: MutableState<TextFieldValue>,
    private val activity: CaseHistoryActivity) {
    @Composable
    fun Content() {
        if (state.value != TextFieldValue("")){
            Image(
                painter = painterResource(id = R.drawable.ic_close_grey),
                contentDescription = "Clear search text",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(R.dimen.padding_8),
                        bottom = 0.dp
                    )
                    .clickable(
                        onClick = { state.clearSearch(activity) }
                    )
            )
        }
    }

    private companion object Search {
        private fun MutableState<TextFieldValue>.clearSearch(
            activity: CaseHistoryActivity
        ) {
            // The value is set first, so value.text in the next two calls reads the cleared text.
            // The query update runs before the search call.
            value = TextFieldValue("")
            activity.updateQuery(value.text)
            activity.viewModel.search(value.text, activity.searchFilter())
        }
    }
}
