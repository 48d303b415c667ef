/*
 * Builds the top bar of the proposed-order screen: a single-line, centred title taken from the
 * current step, a back button shown only outside the error flow and outside certain UI states, and
 * a close button. Both buttons read the shared MutableState<Boolean>, and while it is true their
 * taps do nothing. Back taps are debounced through the activity's cartTimestamp and
 * debounceMillis. After that check, a back tap either moves the view model one step back or
 * finishes the activity.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.app.Activity
import android.os.SystemClock
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

/**
 * Must be invoked from a composable context; the state passed in is the same flag both click
 * handlers check before acting.
 */
class AppTopBarContent(private val step: Step, private val activity: ProposedOrderActivity, private val state: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        val topBarTitleTextSize = dimensionResource(id = R.dimen.font_size_16).value.sp

        val topBarHeightNoPadding = dimensionResource(id = R.dimen.size_0)
        val topBarBackgroundColor = colorResource(id = R.color.white)
        val appBarTitleTextColor = colorResource(R.color.black)

        TopAppBar(
            title = {
                GetTextView(
                    modifier = Modifier.fillMaxWidth().padding(start = dimensionResource(R.dimen.padding_4)).offset(x = (-12).dp),
                    text = stringResource(step.titleTextResourceId),
                    lineHeight =  dimensionResource(id = R.dimen.size_24).value.sp,
                    alignment = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSize = topBarTitleTextSize,
                    textColor = appBarTitleTextColor,
                    fontWeight = FontWeight.Medium,
                )
            },
            // Back button is hidden in the error flow and while loading or showing the consumption/inventory screens
            navigationIcon = {
                if (!step.isErrorFlow && activity.proposedOrderViewModel.orderUiState.value !is OrderUiState.Loading && activity.proposedOrderViewModel.orderUiState.value !is OrderUiState.NoConsumptionData && activity.proposedOrderViewModel.orderUiState.value !is OrderUiState.InventoryDaysUiState) {
                    // Tapping goes through onNavigateBack, which applies the debounce and then the
                    // blocking flag.
                    IconButton(onClick = { onNavigateBack(activity, state) }) { backButtonLambda() }
                }
            },
            actions = {
                val mContext = LocalActivity.current as Activity
                IconButton(onClick = { onCloseClick(state, mContext) }) { closeButtonLambda() }
            },
            backgroundColor = topBarBackgroundColor,
            elevation = topBarHeightNoPadding,
        )
    }

    private fun onNavigateBack(activity: ProposedOrderActivity, state: MutableState<Boolean>) {
        // Ignore repeated taps within the debounce interval
        if ((SystemClock.elapsedRealtime() - activity.cartTimestamp) > activity.debounceMillis) {
            // The timestamp is refreshed before the flag is checked, so even a tap ignored because
            // the flag is true restarts the debounce window.
            activity.cartTimestamp = SystemClock.elapsedRealtime()
            if (!state.value) {
                // A null stepState defaults to step 1, which leads to finishing the activity.
                val value = activity.proposedOrderViewModel.stepState.value?.first ?: 1
                // Example: at step 3 and not loading, goBackStep(3) is called; at step 1, or while
                // loading, the activity is finished instead.
                if (activity.proposedOrderViewModel.orderUiState.value != OrderUiState.Loading && value > 1) {
                    activity.proposedOrderViewModel.goBackStep(value)
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Finishes the activity obtained from LocalActivity rather than the one passed to the
     * constructor, unless the flag is true.
     */
    private fun onCloseClick(state: MutableState<Boolean>, mContext: Activity) {
        if (!state.value) {
            mContext.finish()
        }
    }
}
