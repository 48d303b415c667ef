/*
 * Drives the order history screen: it holds the outlet, date range and status filters, pages past
 * orders from productRepository into the OrderHistoryState LiveData, and fetches tracking details
 * for one order at a time. Changing the date range or status, or picking an outlet through
 * markSelectedOutlet or updateOutletSelector, calls reloadOrderHistory, which resets paging and
 * runs loadOrders; loadOrders(loadMore = true) appends the next page from offset pastOrderCount.
 * Loads run as children of loadJobs on the IO dispatcher and post their results, and a fresh load
 * cancels any load still running. The other methods build the filter option lists and map an
 * order's status type to an icon, label and completion flag.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.extensions.formatDate
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrders
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Field initializers run top to bottom and several read fields declared above them (statusItems
 * reads statusOptions, the selected status reads statusItems and statusIndex, the selected date
 * range reads dateRanges), so reordering these declarations can make an initializer read a field
 * that is not yet set.
 */
class OrderHistoryViewModel (
    application: Application,
    val productRepository: ProductDataRepository
) : AndroidViewModel(application) {
    /**
     * Last order passed to showOrderTracking, kept so retryTrackingStatus can repeat the request
     * for it.
     */
    private var selectedOrder: OrderStatusModel? = null
    /**
     * Offset of the next page. It counts every order the server returned, including those filtered
     * out before display, so paging stays aligned with the server's list.
     */
    var pastOrderCount: Int = 0
    private var hasFilter: Boolean = false
    /**
     * Outlet sent as the filter by loadOrders; null means no outlet filter, which matches the
     * all-outlets entry in the selector.
     */
    var selectedOutlet: Outlet? = null
    /**
     * Status codes sent with each request; null or an empty list sends no status filter.
     */
    var selectedStatusCodes: List<String>? = null
        private set
    var preselectOutlet = false
    private var statusIndex: Int = 0
    /**
     * Starts as Loading so the screen shows progress before the first load posts a result.
     */
    private var orderHistoryState = MutableLiveData<OrderHistoryState>(OrderHistoryState.Loading(true))
    var stateLive: LiveData<OrderHistoryState> = orderHistoryState
        private set
    /**
     * True only for NoResults and Error; Loading and Available both map to false.
     */
    val showEmptyState: LiveData<Boolean> = orderHistoryState.map { isEmptyState(it) }

    /**
     * Number of orders asked for per request. hasMoreOrders compares the returned count against
     * pageSize, so the two values must stay equal for paging to work.
     */
    private val pageLimit = 20
    /**
     * Parent of every order load. Being a child of the viewModelScope job, it is cancelled with
     * the ViewModel, and as a SupervisorJob a failing load does not cancel it, so later loads can
     * still be launched into it.
     */
    private val loadJobs = SupervisorJob(viewModelScope.coroutineContext[Job])
    private var pageSize = 20
    var hasMoreOrders = true
    /**
     * Range read by loadOrders for delivery start and end dates; it must be set before a reload,
     * because the load reads this field and not the LiveData.
     */
    var selectedDateRange : DateRangeItem = createDefaultDateRange()
        private set
    private val outletListLive = MutableLiveData<List<Outlet>>()
    val outletList: LiveData<List<Outlet>> get() = outletListLive
    /**
     * preselectOutlet is still false when this initializer runs, so the initial value is null.
     */
    val selectedOutletLive = MutableLiveData<Outlet?>(if (preselectOutlet) (outletListLive.value ?: emptyList())[0] else null)
    private val statusOptions: MutableList<BottomSheetSelectionModel> = ArrayList()
    /**
     * Fills statusOptions and returns that same list, so both fields refer to one list whose entry
     * 0 is the all-orders option.
     */
    val statusItems = buildStatusOptions(application, statusOptions)
    private val selectedStatusLive: MutableLiveData<BottomSheetSelectionModel> = MutableLiveData<BottomSheetSelectionModel>(statusItems[statusIndex])
    val selectedStatusObservable : LiveData<BottomSheetSelectionModel> = selectedStatusLive
    private val dateRanges = buildDateRanges(application)
    private val selectedDateRangeLive: MutableLiveData<DateRangeItem> = MutableLiveData<DateRangeItem>(dateRanges.first())
    val selectedDateRangeObservable : LiveData<DateRangeItem> = selectedDateRangeLive
    private val loaderVisible = MutableLiveData(false)
    /** Read by OrderHistoryActivityBindingImpl for the loading indicator. */
    val loaderVisibleLive: LiveData<Boolean> = loaderVisible
    /**
     * Compose state behind isLoading, so Compose readers recompose when a page load starts or
     * ends.
     */
    private val loading = mutableStateOf(false)
    private val outletSelectorState = MutableStateFlow(OutletSelectorUiState())
    val outletSelectorFlow: StateFlow<OutletSelectorUiState> = outletSelectorState
    private val selectedDateRangeIndex  = MutableStateFlow(0)
    private val selectedStatusIndex  = MutableStateFlow(statusIndex)
    private val selectedOutletIndex  = MutableStateFlow(0)
    private val selectedOutletIndexFlow: StateFlow<Int> = selectedOutletIndex

    /**
     * Rebuilt whenever selectedOutletLive changes, giving the selector its display name and
     * number.
     */
    var outletSelectorModel: LiveData<OutletSelectorModel> = selectedOutletLive.map { buildOutletSelectorModel(it) }
        private set
    /**
     * Cancel is the idle state; clearTrackingStatus returns to it.
     */
    private val trackingStatus = MutableLiveData<OrderHistoryTrackingStatusState>(OrderHistoryTrackingStatusState.Cancel)
    val trackingStatusLive: LiveData<OrderHistoryTrackingStatusState> = trackingStatus
    /**
     * Guards pagination: loadOrders(loadMore = true) returns early while this is true.
     */
    var isLoading : Boolean
        get() = loading.value
        set(value) {
            loading.value = value
        }
    /**
     * Found with equals, so the result is -1 when the current value is not one of the built
     * options.
     */
    val indexOfSelectedDateRange get() = dateRanges.indexOf(selectedDateRangeObservable.value)
    val indexOfSelectedStatus get() = statusItems.indexOf(selectedStatusObservable.value)

    fun getStatusItem(position: Int): BottomSheetSelectionModel {
        return statusItems[position]
    }

    fun getDateRange(position: Int): DateRangeItem {
        return dateRanges[position]
    }

    /**
     * With loadMore false it starts a fresh first page; with loadMore true it appends the next
     * page, unless the last page was short or a page is already loading.
     */
    fun loadOrders(loadMore: Boolean = false) {
        LogUtil.i("debugHistory: Load orders - loadMore=$loadMore")
        when {
            loadMore -> {
                if (!hasMoreOrders || isLoading) return
                isLoading = true
            }
            else -> {
                // Cancels any load still in flight so a slower earlier response cannot overwrite
                // the new filter's results; isLoading is cleared because the cancelled load will
                // not reach its own reset.
                loadJobs.cancelChildren()
                isLoading = false
                orderHistoryState.postValue(OrderHistoryState.Loading(true))
                pastOrderCount = 0
            }
        }

        // Runs on the IO dispatcher, which is why every state update below uses postValue.
        viewModelScope.launch(loadJobs + Dispatchers.IO) {
            // Blank outlet ids, blank formatted dates and an empty status list are turned into
            // null, so they are left out of the request instead of being sent as filters.
            val result = productRepository.fetchPastOrders(
                FetchPastOrder(
                    selectedOutlet?.ids?.external?.takeIf { it.isNotBlank() },
                    selectedOutlet?.ids?.displayNumber?.takeIf { it.isNotBlank() },
                    lastOrderCount = pageLimit,
                    headerAlone = true,
                    openOrders = hasFilter,
                    isPastOrders = true,
                    deliveryStartDate = selectedDateRange.startDate.formatDate(Constants.getIsoDateFormat()).takeIf { it.isNotBlank() },
                    deliveryEndDate = selectedDateRange.endDate.formatDate(Constants.getIsoDateFormat()).takeIf { it.isNotBlank() },
                    orderStatus = selectedStatusCodes?.takeIf { it.isNotEmpty() },
                    offset = pastOrderCount
                ),
                bpNumber = selectedOutlet?.bpNumber ?: ""
            )
            // Throws if this load was cancelled by a newer fresh load while the request ran, so
            // its result is dropped and the newer load's state stands.
            ensureActive()

            when (result) {
                is Success -> {
                    // A null payload is treated as an empty page.
                    val pastOrders = (result.data as PastOrders?)?.pastOrders ?: emptyList()
                    val returnedCount = pastOrders.size
                    // A full page means more may follow. For example, 20 returned gives true and
                    // the next loadMore asks from offset 20; 7 returned gives false and stops
                    // paging.
                    hasMoreOrders = returnedCount == pageSize
                    pastOrderCount += returnedCount

                    // Appends to the list already on screen only when that state is Available;
                    // otherwise it starts from an empty list.
                    val currentOrders = if (loadMore) {
                        (orderHistoryState.value as? OrderHistoryState.Available)?.orders.orEmpty()
                    } else {
                        emptyList()
                    }

                    val newOrders = mutableListOf<OrderStatusModel>()
                    val unknown = (getApplication<Application>() as ApplicationEx).getString(R.string.n_a)
                    for (order in pastOrders) {
                        // Orders whose interpreted status is classed as other are skipped. For
                        // example, a page of 20 with 3 such orders shows 17, yet pastOrderCount
                        // still grows by 20 and hasMoreOrders stays true.
                        val isSupported = OrderStatusModel.isNotOtherStatus(order.interpretedStatus)
                        if (!isSupported) continue
                        val address = (getApplication<Application>() as ApplicationEx).getString(R.string.order_history_address)
                        newOrders.add(OrderStatusModel(order, address, unknown))
                    }

                    // An empty result counts as no results only on a first page; when paging, the
                    // existing list is posted again.
                    if (newOrders.isEmpty() && !loadMore) {
                        orderHistoryState.postValue(OrderHistoryState.NoResults)
                    } else {
                        // associateBy keeps each id at the position where it first appeared, so
                        // the list order is preserved while the value is replaced.
                        val combined = if (loadMore) currentOrders + newOrders else newOrders
                        // Orders without an id are dropped; later duplicates replace earlier ones
                        orderHistoryState.postValue(OrderHistoryState.Available(
                            combined.filter { it.id.isNotBlank() }
                                .associateBy { it.id }
                                .values.toList()
                        ))
                    }
                }
                is Failure -> {
                    // Any failure, including one during loadMore, resets paging and replaces the
                    // list with NoResults or Error.
                    resetPagination()
                    val error = result.failure
                    // The NO_ORDERS business error is shown as an empty result rather than as an
                    // error.
                    val isNoOrders = error.errorType == BusinessErrorType.NO_ORDERS
                    if (isNoOrders) {
                        orderHistoryState.postValue(OrderHistoryState.NoResults)
                    } else {
                        orderHistoryState.postValue(OrderHistoryState.Error(error))
                    }
                }
            }

            // Not reached when the load was cancelled, because ensureActive throws first.
            isLoading = false
        }
    }

    private fun isEmptyState(state: OrderHistoryState): Boolean =
        state is OrderHistoryState.NoResults || state is OrderHistoryState.Error

    /**
     * Posts Loading, then asks the tracking repository for this order. On success with tracking
     * data it copies that data into orderToUpdate itself, so the model the caller holds is
     * updated, and posts Available; with no tracking data it posts NoResults; a failure posts
     * Error.
     */
    fun loadOrderTrackingStatusInOrderHistory(orderToUpdate: OrderStatusModel) {
        trackingStatus.postValue(OrderHistoryTrackingStatusState.Loading)
        OrderStatusRepository.getInstance().requestTrackingInfo(orderToUpdate, object : Listener<OrderStatusModel>() {
            override fun onSuccess(result: OrderStatusModel) {
                when {
                    result.trackingInfo.isNotEmpty() -> {
                        orderToUpdate.trackingInfo = result.trackingInfo
                        trackingStatus.postValue(OrderHistoryTrackingStatusState.Available(orderToUpdate))
                    }
                    else -> {
                        val isTrackingMissing = result.trackingInfo.isEmpty()
                        if (isTrackingMissing) {
                            trackingStatus.postValue(OrderHistoryTrackingStatusState.NoResults)
                        }
                    }
                }

                LogUtil.i("loadTrackingInfo for orderId:${orderToUpdate.id} order found on the list. Updating value and returning order updated")
            }

            override fun onError(exception: FCException) {
                trackingStatus.postValue(OrderHistoryTrackingStatusState.Error(exception))
            }
        })
    }

    /**
     * Reads the bottler outlets for the logged-in user and returns without doing anything when no
     * user is stored.
     */
    fun fetchOutletDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            val loggedUser = AppPreferences.getInstance().loggedUser
            if(loggedUser == null) return@launch

            val result = AddressRepository.getInstance().getBottlerOutlets(
                clearCache = false
            )
            when (result) {
                is Success -> {

                    @Suppress("UNCHECKED_CAST")
                    val response = (result.data as Pair<*, *>).second as List<Outlet>
                    if (response.isNotEmpty()) {
                        outletListLive.postValue(response)

                        // Exactly one outlet sets preselectOutlet.
                        if (response.size == 1) {
                            preselectOutlet = true
                        }
                    } else {
                        // An empty outlet list is posted as a generic business error with the flag
                        // false, while a repository failure below is posted with true.
                        orderHistoryState.postValue(OrderHistoryState.Error(
                            BusinessException(BusinessErrorType.GENERIC),
                            false
                        ))
                    }
                }
                is Failure -> {
                    orderHistoryState.postValue(OrderHistoryState.Error(result.failure, true))
                }
            }
        }
    }
    /**
     * Launched on viewModelScope so callers on any thread can toggle the loader.
     */
    fun updateLoader(isVisible: Boolean) {
        viewModelScope.launch {
            loaderVisible.postValue(isVisible)
        }

    }

    /**
     * Rebuilds the outlet selector from outletState and reloads orders when the selected outlet
     * changes. Only Available states are used; any other state just clears the loading flag and
     * keeps the current list.
     */
    fun updateOutletSelector(outletState: OutletState, showAllOutlets: Boolean) {
        outletSelectorState.value = outletSelectorState.value.copy(isLoading = true)

        if (outletState !is OutletState.Available) {
            outletSelectorState.value = outletSelectorState.value.copy(isLoading = false)
            return
        }

        // Keeps only outlets whose customer personas include either the ddco label or the fs
        // ordering label; a null or empty persona list excludes the outlet.
        val orderHistoryOutlets = outletState.outletList.filter { outlet ->
            val personas = outlet.customerPersona
            personas?.isNotEmpty() == true && (
                    personas.contains(Constants.ddcoLabel) ||
                            personas.contains(Constants.fsOrderingLabel)
                    )
        }

        val viewOutletList = orderHistoryOutlets.map { outlet ->
            OutletSelectorListModel(outlet)
        }.toMutableList()

        val allOutletsLabel = (getApplication<Application>() as ApplicationEx).getString(R.string.outlets_all_outlets)
        // With showAllOutlets, an all-outlets entry with a null outlet goes first. It is selected
        // when nothing is selected or the selected outlet was filtered out; otherwise the matching
        // outlet is marked by external id.
        if (showAllOutlets) {
            val selected = selectedOutletLive.value
            if (selected != null) {
                val hasSelectedOutlet = viewOutletList.any { it.outlet?.ids?.external == selected.ids.external }
                viewOutletList.forEach { it.selected = it.outlet?.ids?.external == selected.ids.external }
                viewOutletList.add(0, OutletSelectorListModel(!hasSelectedOutlet, displayName = allOutletsLabel, outlet = null, showAllOutlet = true))
            } else {
                viewOutletList.add(0, OutletSelectorListModel(true, displayName = allOutletsLabel, outlet = null, showAllOutlet = true))
            }
        } else {
            // Without the all-outlets entry, the repository's current outlet is marked as
            // selected.
            val selected = outletState.currentOutlet
            viewOutletList.forEach { it.selected = it.outlet?.ids?.external == selected.ids.external }
        }

        outletSelectorState.value = OutletSelectorUiState(outlets = viewOutletList, isLoading = false)
        // The first selected entry decides the outlet; the all-outlets entry yields null. For
        // example, with no selection and selectedOutlet already null, nothing is reloaded.
        val outlet = viewOutletList.firstOrNull { it.selected }?.outlet
        if (outlet != selectedOutlet) {
            selectedOutletLive.postValue(outlet)
            reloadOrderHistory(outlet)
        }
    }

    /**
     * Marks the entry whose outlet equals the given one, so null marks the all-outlets entry, then
     * always reloads orders for it.
     */
    fun markSelectedOutlet(outlet: Outlet?) {
        val updatedOutlets = outletSelectorState.value.outlets.map { item ->
            item.copy(selected = item.outlet == outlet)
        }

        outletSelectorState.value = outletSelectorState.value.copy(outlets = updatedOutlets)
        selectedOutletLive.postValue(outlet)
        reloadOrderHistory(outlet)
    }

    /**
     * Stores the order for retryTrackingStatus before requesting its tracking.
     */
    fun showOrderTracking(order: OrderStatusModel) {
        selectedOrder = order
        trackingStatus.postValue(OrderHistoryTrackingStatusState.Loading) // Start loading immediately
        loadOrderTrackingStatusInOrderHistory(order)
    }

    /**
     * The default is read at call time, so a plain call reloads with the current outlet.
     */
    fun reloadOrderHistory(outlet: Outlet? = selectedOutlet) {
        LogUtil.i("reloadOrderHistory outlet=$outlet")
        selectedOutlet = outlet
        resetPagination()
        loadOrders(loadMore = false)
    }

    /**
     * Clears the paging state so the next load starts at offset 0 and is not blocked by the
     * isLoading guard.
     */
    fun resetPagination() {
        hasMoreOrders = true
        isLoading = false
        pastOrderCount = 0
    }


    fun retryTrackingStatus() {
        selectedOrder?.let { loadOrderTrackingStatusInOrderHistory(it) }
    }

    /**
     * Updates the LiveData for the UI and the plain field read by loadOrders, logs the filter
     * event, then reloads.
     */
    fun setSelectedDateRange(dateRangeItem: DateRangeItem) {
        LogUtil.i(" setSelectedDateRange $dateRangeItem")
        selectedDateRangeLive.postValue(dateRangeItem)
        Analytics.getInstance().trackEventWithValues("APPLY_FILTER", "Date Range:"+ dateRangeItem.label)

        // Matched by start and end time rather than by equals; a range not in the list gives -1.
        val index = dateRanges.indexOfFirst { it.startDate.time == dateRangeItem.startDate.time && it.endDate?.time == dateRangeItem.endDate?.time }

        selectedDateRangeIndex.value = index
        selectedDateRange = dateRangeItem
        reloadOrderHistory()
    }

    fun setOutletLiveSelection(outlet: Outlet?) {
        LogUtil.i(" setSelectedOutlet $outlet")
        selectedOutletLive.postValue(outlet)
    }

    fun setSelectedStatus(status: BottomSheetSelectionModel) {
        LogUtil.i(" setSelectedStatus $status")
        selectedStatusLive.postValue(status)
        Analytics.getInstance().trackEventWithValues("APPLY_FILTER", "Order Status:" + status.name)
        val index = statusItems.indexOf(status)
        selectedStatusIndex.value = index
        // The all-orders option has a null description, so choosing it removes the status filter.
        selectedStatusCodes = status.description
        reloadOrderHistory()
    }

    /**
     * Builds one plain selection entry per date range label, with no icon or description.
     */
    fun buildStatusSelectionList(): List<BottomSheetSelectionModel> {
        val list = mutableListOf<BottomSheetSelectionModel>()
        dateRanges.forEach {
            list.add(BottomSheetSelectionModel(null, it.label, null))
        }
        return list
    }

    /**
     * Returns, in order: a past-month option with an open end, each earlier month of this year
     * back to January, then last year's months from December back to the current month, then whole
     * years counting down from last year to optionLimit. For example, with currentMonth = 4 the
     * months are April to January of this year and December to May of last year, twelve months in
     * all.
     */
    fun buildDateRanges(application: Application): List<DateRangeItem> {

        val calendarInstance = Calendar.getInstance()
        val currentYear = calendarInstance.get(Calendar.YEAR)
        val currentMonth = calendarInstance.get(Calendar.MONTH)
        val allRanges = ArrayList<DateRangeItem>()
        val pastMonth = Calendar.getInstance()
        // Starts one calendar month before now and has no end date, which the request sends as no
        // end filter.
        pastMonth.add(Calendar.MONTH, -1)
        val todayRange = DateRangeItem(
            application.getString(R.string.order_history_order_date_range_past_30_days),
            pastMonth.time,
            null
        )
        allRanges.add(todayRange)

        var monthIndexCursor = currentMonth - 1
        while (monthIndexCursor > -1) {
            val startDate = Calendar.getInstance()
            // The day is moved to the first of the month before the month is changed, so the start
            // stays inside the target month even when today's day number is beyond that month's
            // length.
            startDate.set(Calendar.DAY_OF_MONTH,
                startDate.getActualMinimum(Calendar.DAY_OF_MONTH))
            startDate.set(Calendar.MONTH, monthIndexCursor)
            val endDate = Calendar.getInstance()
            endDate.set(Calendar.MONTH, monthIndexCursor)
            // The day is set to 1 before the month length is read, so a lenient Calendar does not
            // roll a date such as the 31st into the following month and return the wrong maximum.
            endDate.set(Calendar.DAY_OF_MONTH, 1)
            endDate.set(Calendar.DAY_OF_MONTH,
                endDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            val month = startDate.getDisplayName(Calendar.MONTH, Calendar.LONG, LocationManager.locale) ?: ""
            val year = currentYear
            val range = DateRangeItem("$month $year",
                    startDate.time,
                    endDate.time)
            allRanges.add(range)
            monthIndexCursor--
        }
        if (currentMonth <= 11) {
            monthIndexCursor = 11
            do {
                val startDate = Calendar.getInstance()
                startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMinimum(Calendar.DAY_OF_MONTH))
                startDate.set(Calendar.MONTH, monthIndexCursor)
                startDate.set(Calendar.YEAR, (currentYear - 1))
                val endDate = Calendar.getInstance()
                endDate.set(Calendar.MONTH, monthIndexCursor)
                endDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.set(Calendar.YEAR, (currentYear - 1))
                endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH))
                val month = startDate.getDisplayName(Calendar.MONTH, Calendar.LONG, LocationManager.locale) ?: ""
                val year = currentYear - 1
                val range = DateRangeItem("$month $year", startDate.time, endDate.time)
                allRanges.add(range)
                // Stops after adding last year's copy of the current month, so the recent months
                // stay contiguous.
                if (monthIndexCursor == currentMonth)
                    break
                monthIndexCursor--
            } while (true)
        }
        // Whole-year options stop at the current year minus the ORDERS_FIRST_YEAR_HISTORY setting.
        val optionLimit = Calendar.getInstance().get(Calendar.YEAR) - Constants.ORDER_HISTORY.ORDERS_FIRST_YEAR_HISTORY.toInt()
        var optionCursor = currentYear - 1
        while (optionCursor >= optionLimit) {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Covers 1 January to 31 December of the cursor year; only the date fields are set, so
            // the time of day is the current one.
            startDate.set(Calendar.YEAR, optionCursor)
            startDate.set(Calendar.DAY_OF_MONTH, 1)
            startDate.set(Calendar.MONTH, 0)
            endDate.set(Calendar.YEAR, optionCursor)
            endDate.set(Calendar.DAY_OF_MONTH, 31)
            endDate.set(Calendar.MONTH, 11)
            val label = startDate.get(Calendar.YEAR).toString()
            val range = DateRangeItem(label,
                    startDate.time,
                    endDate.time)
            allRanges.add(range)
            optionCursor--
        }
        return allRanges
    }

    /**
     * Same start as the past-month option in dateRanges, but with an empty label; it is used until
     * setSelectedDateRange picks an option.
     */
    fun createDefaultDateRange(): DateRangeItem {
        val calendarInstance = Calendar.getInstance()
        calendarInstance.add(Calendar.MONTH, -1)

        return DateRangeItem("", calendarInstance.time, null)
    }

    /**
     * Appends to the list passed in and returns that same list. Entry 0 is all orders with no icon
     * or codes; each other entry carries an icon, a name and a single status code in its
     * description list, which setSelectedStatus sends as the filter.
     */
    fun buildStatusOptions(
        application: Application, options: MutableList<BottomSheetSelectionModel>
    ): List<BottomSheetSelectionModel> {

        val allOrdersName = application.getString(R.string.order_history_all_orders)
        options.add(BottomSheetSelectionModel(null, allOrdersName, null))
        val receivedIcon = R.drawable.ic_icon_orderstatus_submitted_v2
        val receivedName = application.getString(R.string.type_order_Received)
        val receivedDescriptions = listOf(application.getString(R.string.input_type_order_Received))
        options.add(BottomSheetSelectionModel(icon = receivedIcon, name = receivedName, description = receivedDescriptions))
        val inProgressIcon = R.drawable.ic_icon_orderstatus_preparing_v2
        val inProgressName = application.getString(R.string.type_in_progress)
        val inProgressDescriptions = listOf(application.getString(R.string.input_type_in_progress))
        options.add(BottomSheetSelectionModel(icon = inProgressIcon, name = inProgressName, description = inProgressDescriptions))
        val deliveredIcon = R.drawable.ic_icon_orderstatus_delivered
        val deliveredName = application.getString(R.string.order_history_delivered)
        val deliveredDescriptions = listOf(application.getString(R.string.input_type_order_is_delivered))
        options.add(BottomSheetSelectionModel(icon = deliveredIcon, name = deliveredName, description = deliveredDescriptions))
        val shippedIcon = R.drawable.ic_icon_orderstatus_scheduled_v2
        val shippedName = application.getString(R.string.case_status_shipped)
        val shippedDescriptions = listOf(application.getString(R.string.input_type_status_shipped))
        options.add(BottomSheetSelectionModel(icon = shippedIcon, name = shippedName, description = shippedDescriptions))
        val notProcessedIcon = R.drawable.orderstatus_alert_v2
        val notProcessedName = application.getString(R.string.order_status_title_alert_not_processed)
        val notProcessedDescriptions = listOf(application.getString(R.string.input_type_status_not_Processed))
        options.add(BottomSheetSelectionModel(icon = notProcessedIcon, name = notProcessedName, description = notProcessedDescriptions))
        val cancelledIcon = R.drawable.ic_icon_orderstatus_cancelled_v2
        val cancelledName = application.getString(R.string.order_status_v2_cancelled)
        val cancelledDescriptions = listOf(application.getString(R.string.input_type_status_canceled))
        options.add(BottomSheetSelectionModel(icon = cancelledIcon, name = cancelledName, description = cancelledDescriptions))

        return options
    }

    fun clearTrackingStatus() {
        trackingStatus.postValue(OrderHistoryTrackingStatusState.Cancel)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getStatusDrawable(orderStatusModel: OrderStatusModel?): Drawable? {
        if (orderStatusModel == null) return FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_status_circle_red)
        return when (orderStatusModel.statusType) {
            OrderStatusType.SUBMITTED -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_circle_sky_blue)
            OrderStatusType.PREPARING -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_status_circle_orange)
            OrderStatusType.ORDER_IS_CANCELLED -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_status_circle_grey)
            OrderStatusType.SCHEDULED -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_circle_green_light)
            OrderStatusType.DELIVERED -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_circle_green_light)
            OrderStatusType.ALERT_NOT_PROCESSED -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_status_circle_red)
            else -> FS.Resources_getDrawable((getApplication<Application>() as ApplicationEx), R.drawable.ic_status_circle_red)
        }
    }

    @DrawableRes
    fun getStatusDrawableRes(orderStatusModel: OrderStatusModel?): Int {
        if (orderStatusModel == null) return R.drawable.ic_status_circle_red
        return when (orderStatusModel.statusType) {
            OrderStatusType.SUBMITTED -> R.drawable.ic_circle_sky_blue
            OrderStatusType.PREPARING -> R.drawable.ic_status_circle_orange
            OrderStatusType.ORDER_IS_CANCELLED -> R.drawable.ic_status_circle_grey
            OrderStatusType.SCHEDULED -> R.drawable.ic_circle_green_light
            OrderStatusType.DELIVERED -> R.drawable.ic_circle_green_light
            else -> R.drawable.ic_status_circle_red
        }
    }

    /**
     * A null order gives an empty label, and unmatched status types use the shipped label, the
     * same as SCHEDULED.
     */
    fun getStatusLabel(orderStatusModel: OrderStatusModel?): String {
        if (orderStatusModel == null) return ""
        return when (orderStatusModel.statusType) {
            OrderStatusType.SUBMITTED -> (getApplication<Application>() as ApplicationEx).getString(R.string.type_order_Received)
            OrderStatusType.PREPARING -> (getApplication<Application>() as ApplicationEx).getString(R.string.type_in_progress)
            OrderStatusType.ORDER_IS_CANCELLED -> (getApplication<Application>() as ApplicationEx).getString(R.string.order_status_v2_cancelled)
            OrderStatusType.SCHEDULED -> (getApplication<Application>() as ApplicationEx).getString(R.string.case_status_shipped)
            OrderStatusType.ALERT_NOT_PROCESSED -> (getApplication<Application>() as ApplicationEx).getString(R.string.order_status_title_alert_not_processed)
            OrderStatusType.DELIVERED -> (getApplication<Application>() as ApplicationEx).getString(R.string.order_status_title_delivered)
            else -> (getApplication<Application>() as ApplicationEx).getString(R.string.case_status_shipped)
        }
    }

    /**
     * Only SCHEDULED and DELIVERED count as completed; a null order and every other type do not.
     */
    fun isCompletedStatus(orderStatusModel: OrderStatusModel?): Boolean {
        if (orderStatusModel == null) return false
        return when (orderStatusModel.statusType) {
            OrderStatusType.SUBMITTED -> false
            OrderStatusType.PREPARING -> false
            OrderStatusType.ORDER_IS_CANCELLED -> false
            OrderStatusType.SCHEDULED -> true
            OrderStatusType.DELIVERED -> true
            else -> false
        }
    }

    /**
     * A null outlet stands for the all-outlets selection and gets its localized label.
     */
    fun getOutletDisplayName(outlet: Outlet?): String {
        if (outlet != null) {
            return outlet.accountName
        } else {
            return (getApplication<Application>() as ApplicationEx).getString(R.string.outlets_all_outlets)
        }
    }

    /**
     * Pairs the display name with the outlet's display number, or an empty number when no outlet
     * is selected.
     */
    private fun buildOutletSelectorModel(outlet: Outlet?): OutletSelectorModel {
        val name = getOutletDisplayName(outlet)
        val id = outlet?.ids?.displayNumber ?: ""
        return OutletSelectorModel(name, id)
    }
}
