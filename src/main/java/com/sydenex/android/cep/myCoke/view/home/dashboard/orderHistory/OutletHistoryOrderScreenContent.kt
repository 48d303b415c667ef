package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.CommonOrderTrackBottomSheet
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

/**
 * Composable function that defines the content of the order history screen for outlets.
 *
 * @param errorState A mutable state representing the error state of the screen.
 * @param model The OrderHistoryViewModel providing data for the screen.
 * @param trackingStatusState The state representing the tracking status of an order.
 * @param sheetState The state of the bottom sheet for order tracking.
 * @param context The context used for launching intents.
 * @param orderStatusListState The state of the list of order statuses.
 * @param loadingState The state representing the loading status of the screen.
 * @param padding The inner padding applied to the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutletHistoryOrderScreenContent(
    errorState: MutableState<Boolean>,
    model: OrderHistoryViewModel,
    trackingStatusState: State<OrderHistoryTrackingStatusState>,
    sheetState: SheetState,
    context: Context,
    orderStatusListState: MutableState<List<OrderStatusModel>>,
    loadingState: MutableState<Boolean>,
    padding: PaddingValues
) {
    // When the error flag is set, only the error layout is composed, so the list, loading flag and
    // tracking sheet are not shown.
    if (errorState.value) {
        // The same padding is applied so the error layout keeps clear of the space the caller
        // reserves.
        NetworkErrorLayout(
            modifier = Modifier.padding(padding),
            onClick = {}
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(colorResource(id = R.color.mc_grey_gallery)),
            contentAlignment = Alignment.TopStart
        ) {
            // The tracking sheet appears only when a tracking status is present and is not Cancel.
            // A null status or a cancelled order shows just the list.
            trackingStatusState.value?.let { trackingStatus ->
                if (trackingStatus !is OrderHistoryTrackingStatusState.Cancel) {
                    // Retry and dismissal go back to the model, so whether the sheet shows depends
                    // on the status the model holds, not on local state.
                    CommonOrderTrackBottomSheet(
                        sheetState = sheetState,
                        trackingStatus = trackingStatus,
                        onRetry = {
                            model.retryTrackingStatus()
                        },
                        onSheetDismiss = {
                            model.clearTrackingStatus()
                        },
                        onCallClick = { url ->
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        })
                }
            }
            // The list stays composed while loading and receives the flag, rather than being
            // swapped out for a separate loading view.
            OrderHistoryList(
                orders = orderStatusListState.value,
                model,
                onViewDetails = {
                    model.showOrderTracking(it)
                },
                isLoading = loadingState.value
            )
        }
    }
}
