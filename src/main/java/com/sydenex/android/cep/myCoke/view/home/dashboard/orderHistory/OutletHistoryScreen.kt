/*
 * Builds the order history screen from one OrderHistoryViewModel. OrderHistoryScreen starts the
 * first load, forwards the address repository's outlet updates into the view model's outlet
 * selector, and turns each OrderHistoryState into three local states: loading, error and the order
 * list. OrderHistoryList then lays out three filter rows above the order cards. Because of those
 * rows, HEADER_ROWS shifts the visible-item index before paging sees it. Which filter sheet is
 * open is held in local Compose state: the status and date-range sheets share one selection value,
 * and the outlet sheet has its own flag in OutletSelectorBottomSheetHost.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel

/**
 * Rows above the orders in OrderHistoryList: outlet, status and date range selectors.
 */
private const val HEADER_ROWS = 3

/**
 * The order history screen: outlet, status and date-range filters over the paged list of orders,
 * with a tracking sheet for shipped orders. [onError] gets the error type and the exception of a
 * failed load.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderHistoryScreen(
    onBackClick: () -> Unit,
    viewModel: OrderHistoryViewModel,
    onError: (String, FCException) -> Unit
) {
    val context = LocalContext.current
    // The error flag starts false and the loading flag starts true, so the first frame shows
    // loading before loadOrders has reported anything.
    val errorState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(true) }
    // This is a local copy of the orders. The Error branch below never touches it, so a failed
    // load keeps the orders already on screen.
    val orderStatusListState = remember { mutableStateOf<List<OrderStatusModel>>(emptyList()) }
    // The value is null until the LiveData first emits; the null branch below ignores it.
    val historyState by viewModel.stateLive.observeAsState()
    // Until the view model emits a tracking status, Cancel stands in as the initial value.
    val trackingStatusState = viewModel.trackingStatusLive.observeAsState(OrderHistoryTrackingStatusState.Cancel)
    // With skipPartiallyExpanded set, the sheet is either fully open or hidden, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The account's outlets feed the outlet selector for as long as the screen is shown.
    DisposableEffect(viewModel) {
        // The observer is typed Any? and uses a safe cast, so repository values that are not an
        // OutletState are ignored.
        val observer = Observer<Any?> { state ->
            (state as? OutletState)?.let { viewModel.updateOutletSelector(it, true) }
        }
        // observeForever has no lifecycle owner, so the registration is handed to
        // OrderHistoryObserverDisposable. That object is the effect's onDispose result and runs
        // when the screen leaves composition or the view model changes.
        AddressRepository.getInstance().state.observeForever(observer)
        OrderHistoryObserverDisposable(observer)
    }

    // Keyed on the view model, so loadOrders runs once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadOrders()
    }

    // Keyed on the state value, so each new state restarts this block; re-emitting an equal value
    // does not rerun it.
    LaunchedEffect(historyState) {
        when (val state = historyState) {
            is OrderHistoryState.Loading -> {
                loadingState.value = true
                errorState.value = false
                // A Loading state without clearOrders keeps the current orders visible. With
                // orders present and loading true, OrderHistoryList shows the pagination loader
                // under them instead of the full loader.
                if (state.clearOrders) orderStatusListState.value = emptyList()
            }
            is OrderHistoryState.Available -> {
                // The list is replaced wholesale, not appended to, so an Available state must
                // carry every order that should stay on screen.
                orderStatusListState.value = state.orders
                loadingState.value = false
                errorState.value = false
            }
            is OrderHistoryState.NoResults -> {
                orderStatusListState.value = emptyList()
                loadingState.value = false
                errorState.value = false
            }
            is OrderHistoryState.Error -> {
                loadingState.value = false
                // Only a failed outlet load replaces the list with the error layout.
                errorState.value = state.outletError
                // The callback runs for every new Error state, including ones that leave the list
                // in place.
                onError(state.exception.typeName, state.exception)
            }
            null -> {}
        }
    }

    MCAppTheme {
        Scaffold(
            topBar = {
                AppTopBar(
                    title = stringResource(id = R.string.order_history_title),
                    navigation = onBackClick,
                    navigationButtonVisible = false
                )
            }
        ) { padding ->
            OutletHistoryOrderScreenContent(
                errorState,
                viewModel,
                trackingStatusState,
                sheetState,
                context,
                orderStatusListState,
                loadingState,
                padding
            )
        }
    }
}

/**
 * The selectors, then one card per order. Scrolling to the last order asks for the next page;
 * [isLoading] shows the loader rows.
 */
@Composable
fun OrderHistoryList(
    orders: List<OrderStatusModel>,
    model: OrderHistoryViewModel,
    onViewDetails: (OrderStatusModel) -> Unit,
    isLoading: Boolean
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // A null value means no header sheet is open. The value is shared with the status and date
    // items, and whichever type it holds picks the sheet item added at the end of the list.
    val headerSelectionType = remember { mutableStateOf<OrderHeaderSelectionType?>(null) }
    val outletUiState = model.outletSelectorFlow.collectAsState()
    val selectorModel = model.outletSelectorModel.observeAsState(OutletSelectorModel())

    // Keyed on both orders and the loading flag, so the collector restarts with fresh values and
    // paging never sees a stale list or flag.
    LaunchedEffect(orders, isLoading) {
        snapshotFlow {
            // Converts a LazyColumn index into an order index; for example, visible item 12
            // becomes order 9. The result is null when nothing is laid out.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.minus(HEADER_ROWS)
        }.collect(OrderListPagination(orders, model, isLoading))
    }

    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // The three header items come first and in this order; HEADER_ROWS must stay equal to
        // their count. Each helper returns a LazyItemScope lambda that is invoked with this.
        item { OutletSelectorItem(isLoading, model, outletUiState, selectorModel)(this) }
        item { StatusSelectionItem(headerSelectionType, model)(this) }
        item { DateRangeSelectionItem(headerSelectionType, model)(this) }
        // With no orders, a single row stands in: the loader while loading, otherwise the "no past
        // orders" text.
        if (orders.isEmpty()) {
            if (isLoading) {
                item(content = orderHistoryLoaderItem)
            } else {
                item {
                    Text(
                        text = stringResource(id = R.string.no_past_orders),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // No key is given, so order rows are identified by their position in the list.
        itemsIndexed(orders) { _, order ->
            val openDetails = remember(context, order) { OpenStatusDetailsAction(context, order) }
            val onSelected = remember(onViewDetails) { OrderStatusSelectionLambda(onViewDetails) }
            OrderHistoryItem(order, model, onSelected, openDetails)
        }
        // This loader appears only below existing orders; an empty list uses the full loader
        // above, so the two are never shown together.
        if (isLoading && orders.isNotEmpty()) {
            item(content = orderHistoryPaginationLoaderItem)
        }
        // The open sheet, if any, is added as the last item of the list.
        when (headerSelectionType.value) {
            OrderHeaderSelectionType.STATUS -> item { OrderHeaderSheetItem(model, headerSelectionType)(this) }
            OrderHeaderSelectionType.DATE_RANGE -> item { OrderHistoryBottomSheetContent(model, headerSelectionType) }
            null -> {}
        }
    }
}

/**
 * One order: status, number, date and total. Tapping the card opens the order's details; shipped
 * and delivered orders also offer tracking.
 */
@Composable
fun OrderHistoryItem(
    model: OrderStatusModel,
    state: OrderHistoryViewModel,
    onStatusSelected: (OrderStatusModel) -> Unit,
    openStatusDetails: () -> Unit
) {
    // The whole card is clickable and opens the details. The tracking button below handles its own
    // tap, so pressing it does not also open the details.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { openStatusDetails() },
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The status icon and label both come from the view model, based on this order.
                Image(
                    painter = painterResource(id = state.getStatusDrawableRes(model)),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = state.getStatusLabel(model), fontWeight = FontWeight.Bold)
            }
            Text(text = stringResource(id = R.string.history_order_id, model.id))
            Text(
                text = stringResource(
                    id = R.string.order_history_order_order_date,
                    AppUtility.formatOrderDate(model.orderDate)
                )
            )
            Text(text = stringResource(id = R.string.order_history_order_net_invoice, model.netInvoice))
            // The tracking button appears only when isCompletedStatus accepts the order; it calls
            // onStatusSelected, not the card's details action.
            if (state.isCompletedStatus(model)) {
                TextButton(onClick = { onStatusSelected(model) }) {
                    Text(text = stringResource(id = R.string.track_order))
                }
            }
        }
    }
}

/**
 * Shown in place of the list when the outlets could not be loaded.
 */
@Composable
fun NetworkErrorLayout(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.sorry), fontWeight = FontWeight.Bold, fontSize = 20.sp)
        Text(
            text = stringResource(id = R.string.something_went_wrong),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        // Retry only calls onClick; the caller decides what to reload.
        Button(onClick = onClick) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}

/**
 * A sheet with one selectable row per option. [onSelection] gets the row index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderHeaderBottomSheet(
    modalTitle: String,
    onSelection: (Int) -> Unit,
    onHideBottomSheet: () -> Unit,
    selectionList: List<BottomSheetSelectionModel>,
    currentSelectedIndex: Int
) {
    // Dismissing by swipe or outside tap only calls onHideBottomSheet, so the caller must clear
    // whatever state keeps this sheet composed.
    ModalBottomSheet(onDismissRequest = onHideBottomSheet) {
        Text(
            text = modalTitle,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            modifier = Modifier.padding(16.dp)
        )
        // The row builder is created once; it is called with the item scope and a row index.
        val rows = OrderHeaderItemContent(selectionList, currentSelectedIndex, onSelection)
        LazyColumn(modifier = Modifier.padding(bottom = 24.dp)) {
            // Items are counted from selectionList, so each index passed on is a valid index into
            // that list.
            items(selectionList.size) { index -> rows(this, index) }
        }
    }
}

/**
 * One sheet row: both the row and its radio button call the same onClick.
 */
@Composable
fun OrderHeaderItem(item: BottomSheetSelectionModel, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        // The icon is optional, and its spacer is added only with it, so rows without an icon
        // start with the text.
        item.icon?.let { icon ->
            Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(12.dp))
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = item.name)
    }
}

/**
 * The date-range filter row; shows the chosen range and opens its sheet on tap.
 */
@Composable
fun OrderDateRangeSection(onClick: () -> Unit, model: OrderHistoryViewModel) {
    // The value is null until a range is chosen, which shows an empty value.
    val dateRange by model.selectedDateRangeObservable.observeAsState()
    HeaderSelectionRow(
        label = stringResource(id = R.string.order_date_label),
        value = dateRange?.label ?: "",
        onClick = onClick
    )
}

/**
 * The status filter row; shows the chosen status and opens its sheet on tap.
 */
@Composable
fun OrderStatusSection(onClick: () -> Unit, model: OrderHistoryViewModel) {
    // The value is null until a status is chosen, which shows an empty value.
    val status by model.selectedStatusObservable.observeAsState()
    HeaderSelectionRow(
        label = stringResource(id = R.string.order_status_label),
        value = status?.name ?: "",
        onClick = onClick
    )
}

/**
 * Shows the label on the left and the value on the right. Padding comes after clickable, so the
 * padded area is part of the tap target.
 */
@Composable
private fun HeaderSelectionRow(label: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, fontWeight = FontWeight.Bold)
        Text(text = value)
    }
}

/**
 * The outlet filter row. Tapping it lists the outlets of the account, "All outlets" first; a
 * choice reloads the orders.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutletSelectorBottomSheetHost(
    state: OutletSelectorUiState,
    selector: OutletSelectorModel,
    isLoading: Boolean,
    onSelectOutlet: (Outlet) -> Unit,
    model: OrderHistoryViewModel
) {
    // Plain remember is used here, so an open sheet is not restored after the activity is
    // recreated.
    var showSheet by remember { mutableStateOf(false) }
    // An empty account name falls back to the "all outlets" title.
    val title = selector.accountName.ifEmpty { stringResource(id = R.string.outlets_all_outlets) }
    HeaderSelectionRow(
        label = title,
        value = selector.displayNumber,
        onClick = { if (!isLoading && !state.isLoading) showSheet = true }
    )
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }) {
            LazyColumn(modifier = Modifier.padding(bottom = 24.dp)) {
                items(state.outlets) { entry ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The sheet closes before the choice is acted on.
                                showSheet = false
                                val outlet = entry.outlet
                                // An entry with no outlet is the "All outlets" row; it clears the
                                // selection through the view model instead of calling
                                // onSelectOutlet.
                                if (outlet == null) model.markSelectedOutlet(null) else onSelectOutlet(outlet)
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a null onClick the radio button is only a display, and the row's
                        // click handles the choice.
                        RadioButton(selected = entry.selected, onClick = null)
                        Text(text = entry.displayName)
                    }
                }
            }
        }
    }
}
