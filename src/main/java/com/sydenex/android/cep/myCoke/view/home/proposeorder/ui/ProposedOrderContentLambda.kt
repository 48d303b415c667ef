/*
 * Builds the proposed-order body: a white area holding either a loading message or the activity's
 * screen, depending on the view model's order state, with an optional footer below. Two
 * MutableState flags are shared with the scaffold and scrim. The screen's callback writes
 * sheetVisible, which hides the footer and shows the scrim. The footer's callback writes
 * footerVisible, which raises a loading popup.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

internal class ProposedOrderContentLambda(
    private val sheetVisible: MutableState<Boolean>,
    private val activity: ProposedOrderActivity,
    private val footerVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // weight(1f) on the inner column gives it all the height the footer leaves, so the footer
        // keeps its natural height at the bottom.
        Column(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = colorResource(R.color.white))
            ) {
                // observeAsState turns the LiveData into Compose state; while the LiveData holds
                // no value it reads null, which takes the else branch and reaches SetupScreen as
                // null.
                val state = activity.proposedOrderViewModel.orderUiState.observeAsState()
                if (state.value == OrderUiState.Loading) {
                    // The popup floats the activity's loading view over the window, while the
                    // centred text below fills the white area.
                    Popup { activity.LoadingCompose() }
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.padding_40),
                                start = dimensionResource(R.dimen.padding_40),
                                end = dimensionResource(R.dimen.padding_40)
                            )
                        ) {
                            GetTextView(
                                text = stringResource(R.string.consumption_loading_text),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
                                textAlign = TextAlign.Center,
                                color = colorResource(R.color.black)
                            )
                        }
                    }
                } else {
                    // Whatever boolean SetupScreen reports goes into sheetVisible, which drives
                    // both the footer condition below and ProposedOrderAnimatedLambda.
                    activity.SetupScreen(state.value) { value ->
                        sheetVisible.value = value
                    }
                }
                // This loading popup is separate from the order state: it shows whenever the
                // footer has reported true, even over the loaded screen.
                if (footerVisible.value) {
                    Popup { activity.LoadingCompose() }
                }
            }
            // The footer shows only when no sheet is open and the order is not loading; the state
            // is observed again here, from the outer column.
            if (!sheetVisible.value &&
                activity.proposedOrderViewModel.orderUiState.observeAsState().value !is OrderUiState.Loading
            ) {
                activity.GetFooter(activity.proposedOrderViewModel) {
                    footerVisible.value = it
                }

                // finish is reached only inside the footer branch, so a true flag has no effect
                // while the sheet is open or the order is loading.
                if (activity.proposedOrderViewModel.noConsumptionFlag
                        .observeAsState().value == true
                ) {
                    activity.finish()
                }
            }
        }
    }
}
