package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel

/**
 * Content of the date range selection bottom sheet.
 *
 * The [BottomSheetSelectionModel] options and the selected index come from the
 * view model and are rendered by [OrderHeaderBottomSheet].
 *
 * @param viewModel the [OrderHistoryViewModel] that holds the available options
 *        and the currently selected date range
 * @param state mutable state controlling which header selection bottom sheet is
 *        currently displayed
 */
@Composable
internal fun LazyItemScope.OrderHistoryBottomSheetContent(
    viewModel: OrderHistoryViewModel,
    state: MutableState<OrderHeaderSelectionType?>
) {
    val modalTitle = stringResource(R.string.order_history_order_date_range_modal_title)
    // Builds the list of date range options displayed in the bottom sheet.
    val selectionList = viewModel.buildStatusSelectionList()

    // Index of the currently selected date range.
    val selectedOptionIndex = viewModel.indexOfSelectedDateRange

    // The index passed to onSelection goes back through getDateRange, so selectionList and the
    // view model's date ranges must list options in the same order. Selection stores the new range
    // before writing null to state, which closes the sheet. Dismissing also writes null, so no
    // header sheet stays open after either path.
    OrderHeaderBottomSheet(
        modalTitle = modalTitle,
        // Updates the selected date range and closes the bottom sheet.
        onSelection = { selectedIndex ->
            viewModel.setSelectedDateRange(
                viewModel.getDateRange(selectedIndex)
            )
            state.value = null
        },
        // Closes the bottom sheet without changing the selection.
        onHideBottomSheet = { state.value = null },
        selectionList = selectionList,
        currentSelectedIndex = selectedOptionIndex
    )
}
