/*
 * Holds the paged case history for a support screen and publishes it as CaseHistoryState LiveData,
 * along with Compose state counters. Filter changes and longer searches build a CaseHistoryRequest
 * and hand it to fetchCaseHistory, which replaces allItems with page 1. Each request carries
 * whole-day date bounds, API type and status values mapped from localized labels, and a case
 * number wrapped in % once the query reaches 4 characters. loadNextPage then appends later pages
 * through loadItems while hasMore is true. Small result sets are searched locally in allItems, and
 * latestItems keeps a snapshot that is copied back when the query gets shorter.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.app.Application
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.thirsty.provider.support.CaseHistoryRepository
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class CaseHistoryViewModel(application: Application,private val repository: CaseHistoryRepository) : AndroidViewModel(
    application
) {

    /**
     * Receives each repository failure through postException and starts as null.
     */
    private val errorLiveData: MutableLiveData<FCException?> = MutableLiveData(null)

    val localeManager = LocaleManager()

    /**
     * Loading is the initial state and is posted again before each fetchCaseHistory request.
     * NoResult means nothing was left after cancelled cases were removed, and Error wraps the
     * repository failure.
     */
    sealed class CaseHistoryState {
        object Loading : CaseHistoryState()
        class Available(val list: List<CaseHistoryItemView>? = listOf() ) : CaseHistoryState()
        object NoResult : CaseHistoryState()
        class Error(val exception: FCException) : CaseHistoryState()
    }

    private val stateLiveData = MutableLiveData<CaseHistoryState>(CaseHistoryState.Loading)
    val state: LiveData<CaseHistoryState> = stateLiveData
    /**
     * The list that searches run against. fetchCaseHistory clears it and refills it, and loadItems
     * appends pages to it. Every change is made on the Main dispatcher.
     */
    private val allItems: ArrayList<CaseHistoryItemView> = arrayListOf()
    /**
     * Snapshot copied back into allItems when the query gets shorter. It is filled by latest-case
     * fetches, or copied from allItems just before a server-side search replaces allItems.
     */
    private val latestItems: ArrayList<CaseHistoryItemView> = arrayListOf()
    /**
     * Set from the request's pageNumber in fetchCaseHistory and incremented in loadNextPage. It is
     * compared with the response's pageCount to decide hasMore.
     */
    private var currentPage = 1
    private var pageCount: MutableIntState = mutableIntStateOf(1)
    /**
     * Size of the last list shown. onSearchQueryChange reads it to choose between local filtering
     * (below 30) and a server search.
     */
    private var totalCount: MutableIntState = mutableIntStateOf(0)
    /**
     * Gate for loadNextPage. It is cleared before each page request and set again from the
     * response.
     */
    var hasMore: MutableState<Boolean> = mutableStateOf(false)
        private set
    /**
     * Set by onSearchQueryChange to the query length, 12, 4 or length+1, and incremented once
     * after every fetchCaseHistory result, success or failure.
     */
    var requestCount: MutableIntState = mutableIntStateOf(4)
        private set
    /**
     * Query length from the previous onSearchQueryChange call. A larger stored value means
     * characters were deleted.
     */
    private var previousQueryLength: MutableIntState = mutableIntStateOf(0)
    /**
     * Assigned only from the first successful fetch that finds it still 0; after that it keeps
     * that page count.
     */
    var totalPages: MutableIntState = mutableIntStateOf(0)
        private set
    /**
     * Uses postValue, so it can be called from the IO coroutines below.
     */
    private fun postException(exception: FCException) {
        LogUtil.i("Posting Exception to liveData: $exception")
        errorLiveData.postValue(exception)
    }



    fun loadNextPage(
        acn: String?,
        cacheKill: Boolean,
        startDate: String?,
        endDate: String?
    ) {
        // currentPage is incremented before the state check, so it advances even when the state is
        // not Available.
        if (hasMore.value) {
            currentPage++
            val startDateFinal = if (!startDate.isNullOrEmpty()) startDate else AppUtility.getOrderHistoryStartDate()
            // A null or empty end date falls back to today, formatted with
            // Constants.getIsoDateFormat().
            val endDateFinal = if (!endDate.isNullOrEmpty()) endDate else Constants.getIsoDateFormat().format(Calendar.getInstance().time)
            // Padding start with 00:00:00 and end with 23:59:59 makes both boundary days
            // inclusive.
            val combinedStartDate = "$startDateFinal 00:00:00"
            val combinedEndDate   = "$endDateFinal 23:59:59"
            val currentState = state.value
            val rawQuery = searchQuery.value
            // The query is taken from searchQuery, not a parameter. With fewer than 4 characters
            // no case number is sent, and "1234" is sent as "%1234%".
            val query = if (rawQuery!=null &&  rawQuery.length >= 4) "%$rawQuery%" else ""

            when (currentState) {
                is CaseHistoryState.Available -> {
                    val list = currentState.list
                    // Cleared before the asynchronous request, so repeated calls do not request
                    // another page until loadItems sets hasMore again.
                    hasMore.value = false
                    // Uses the stored category pair; the first element selects the type and the
                    // second the status.
                    val (typeApi, statusApi) = labelsFor(currentCategory().first, currentCategory().second)
                    loadItems(
                        CaseHistoryRequest(
                            acn = acn,
                            cacheKill = cacheKill,
                            caseNum = query,
                            startDateTime = combinedStartDate,
                            endDateTime = combinedEndDate,
                            status = if (statusApi.isNotEmpty()) listOf(statusApi) else emptyList(),
                            type = if (typeApi.isNotEmpty()) listOf(typeApi) else emptyList(),
                            pageNumber = currentPage,
                            pageSize = 30
                        ), list)
                }
                else -> {}
            }
        }
    }


    /**
     * Turns localized UI labels into API values: the first argument is looked up in the type map
     * and the second in the status map. The "all" label and any unknown label both give "", which
     * callers turn into an empty list, meaning no filter. For example, the localized open label as
     * the second argument yields "Open".
     */
    private fun labelsFor(filteredCategory: String,filteredDateSelection: String): Pair<String, String> {
        val localized = getApplication<ApplicationEx>()

        val typeMap = mapOf(
            localized.getString(R.string.case_status_all) to "",
            localized.getString(R.string.service_support) to "Reactive",
            localized.getString(R.string.planned) to "Planned",
            localized.getString(R.string.parts) to "Parts",
            localized.getString(R.string.non_reactive) to "Non-Reactive"
        )

        val statusMap = mapOf(
            localized.getString(R.string.case_status_all)      to "",            // no filter
            localized.getString(R.string.case_status_open)      to "Open",
            localized.getString(R.string.case_status_closed)    to "Closed",
            localized.getString(R.string.case_status_completed) to "Completed"
        )

        return Pair(
            typeMap[filteredCategory] ?: "",
            statusMap[filteredDateSelection] ?: ""
        )
    }

    /**
     * Always requests page 1 with cacheKill true. acn comes from the outlet's
     * encryptedExternalOutletNumber and is null when no outlet is given.
     */
    fun onFilterSelectionChange(
        query: String,
        category: Pair<String, String>,
        outlet: OutletResultUIModel?,
        date: Pair<String, String>
    ) {
        // Label lookup, request building and the fetch call all run on the IO dispatcher.
        // fetchCaseHistory posts its states from there.
        viewModelScope.launch(Dispatchers.IO) {

            // ---------- 1. Build typeList + statusList ----------
            val (typeApi, statusApi) = labelsFor(category.first, category.second)
            val typeList   = if (typeApi.isNotEmpty()) listOf(typeApi) else emptyList()
            val statusList = if (statusApi.isNotEmpty()) listOf(statusApi) else emptyList()

            // ---------- 2. Case number ----------
            val caseNum = if (query.isNotEmpty() && query.length >= 4) "%$query%" else ""

            // ---------- 3. Dates ----------
            val (startDateEng, endDateEng) = date
            // An empty start date falls back to AppUtility.getOrderHistoryStartDate(), and an
            // empty end date to today.
            val startDateFinal = if (startDateEng.isNotEmpty()) startDateEng else AppUtility.getOrderHistoryStartDate()
            val endDateFinal   = if (endDateEng.isNotEmpty()  ) endDateEng   else Constants.getIsoDateFormat().format(Calendar.getInstance().time)

            val startDateTime = "$startDateFinal 00:00:00"
            val endDateTime   = "$endDateFinal 23:59:59"

            // ---------- 4. Execute ----------
            val req = CaseHistoryRequest(
                cacheKill = true,
                caseNum = caseNum,
                acn = outlet?.encryptedExternalOutletNumber,
                pageNumber = 1,
                pageSize = 30,
                status = statusList,
                type = typeList,
                startDateTime = startDateTime,
                endDateTime = endDateTime
            )

            fetchCaseHistory(req)
        }
    }

    /**
     * When not supplied, category and date come from the stored filters, with fixed fallbacks if
     * those LiveData hold null. There are three paths: local filtering when the last list had
     * fewer than 30 items, a server search or local restore when it had 30 or more, and a reset
     * when the query is under 4 characters.
     */
    fun onSearchQueryChange(query: String,
                            outlet: OutletResultUIModel?,
                            category: Pair<String, String> = categoryFilter.value ?: Pair("All", "All"), // default
                            date: Pair<String, String> = dateFilter.value ?: Pair(AppUtility.getOrderHistoryStartDate(), Constants.getIsoDateFormat().format(Calendar.getInstance().time)), // default dates
                            isLatestCase: Boolean = false
    ) {
        val cacheKill = true
        val pageNumber = 1
        val pageSize = 30
        // Read before any branch changes it, so it reflects the list shown by the previous call or
        // fetch.
        val currentTotalCount = totalCount.intValue

        val (typeApi, statusApi) = labelsFor(category.first, category.second)
        val typeList   = if (typeApi.isNotEmpty()) listOf(typeApi) else emptyList()
        val statusList = if (statusApi.isNotEmpty()) listOf(statusApi) else emptyList()

        val caseNum = if (query.isNotEmpty() && query.length >= 4) "%$query%" else ""

        val startDateTime = "${if (date.first.isNotEmpty()) date.first else AppUtility.getOrderHistoryStartDate()} 00:00:00"
        val endDateTime   = "${if (date.second.isNotEmpty()) date.second else Constants.getIsoDateFormat().format(Calendar.getInstance().time)} 23:59:59"

        // The case number is only sent, and local search only runs, once the query has at least 4
        // characters.
        if (query.length >= 4) {

            requestCount.intValue = query.length
            LogUtil.i("Total Count: $currentTotalCount :${allItems.size}")

            // When the previous list had fewer than 30 items, the search runs locally on
            // ticketNumber or poNumber without a request.
            if(currentTotalCount < pageSize) {
                // All results fit in one page - filter locally
                if(previousQueryLength.intValue>query.length) {
                    allItems.clear()
                    allItems.addAll(latestItems)
                }

                // If nothing is cached, only a latest-case call fetches, and that fetch also
                // refreshes the snapshot. Otherwise NoResult is posted.
                if (allItems.isNotEmpty()) {
                    // Filter the cached items
                    val filteredItems = allItems.filter {
                        it.ticketNumber.contains(query, ignoreCase = true) ||
                                it.poNumber.contains(query, ignoreCase = true)
                    }

                    stateLiveData.postValue(if (filteredItems.isNotEmpty()) {
                        CaseHistoryState.Available(filteredItems)
                    } else {
                        CaseHistoryState.NoResult
                    })
                    LogUtil.i("Filter Count: $filteredItems ")
                   // Keeping totalCount at the filtered size keeps the next search on this local
                   // path while it stays below 30.
                   totalCount.intValue = filteredItems.size
                } else if(isLatestCase) {
                    // No cached items - fetch the latest cases
                    fetchCaseHistory(
                        CaseHistoryRequest(
                            cacheKill = cacheKill,
                            caseNum = caseNum,
                            acn = outlet?.encryptedExternalOutletNumber,
                            pageNumber = pageNumber,
                            pageSize = pageSize,
                            status = statusList,
                            type = typeList,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime
                        ),isLatestCase = true
                    )
                }
                else {
                    stateLiveData.postValue(CaseHistoryState.NoResult)
                }
                 // Paging is re-enabled only when more than one page was reported and totalCount
                 // is at least 30.
                 if(totalPages.intValue>1 && totalCount.intValue >=30)
                      hasMore.value=true
                // Overrides the query-length value set on entry to this branch.
                requestCount.intValue = 12
            } else {
                // When a query is shortened over a large set, allItems is restored and matched on
                // ticketNumber only. For example, a previous length of 6 with a 5-character query
                // sets requestCount to 6.
                if(previousQueryLength.intValue>query.length) {
                    requestCount.intValue = query.length+1
                    allItems.clear()
                    allItems.addAll(latestItems)
                    val filteredItems = allItems.filter {
                        it.ticketNumber.contains(query, ignoreCase = true)
                    }

                    stateLiveData.postValue(if (filteredItems.isNotEmpty()) {
                        CaseHistoryState.Available(filteredItems)
                    } else {
                        CaseHistoryState.NoResult
                    })
                    totalCount.intValue = filteredItems.size
                    if(totalPages.intValue>1){
                        hasMore.value=true
                    }
                } else if(allItems.isNotEmpty()) {
                    latestItems.clear()
                    latestItems.addAll(allItems)
                    fetchCaseHistory(
                        CaseHistoryRequest(
                            cacheKill = cacheKill,
                            caseNum = caseNum,
                            acn = outlet?.encryptedExternalOutletNumber,
                            pageNumber = pageNumber,
                            pageSize = pageSize,
                            status = statusList,
                            type = typeList,
                            startDateTime = startDateTime,
                            endDateTime = endDateTime
                        )
                    )
                }
            }
        } else {
            requestCount.intValue = 4
            // Reloads only when the query drops from 4 or more characters to 3 or to empty.
            // caseNum is empty here, so the reload is unfiltered by case number.
            if(previousQueryLength.intValue>=4 && (query.isEmpty() || query.length == 3)) {
                // Query was shortened below 4 chars - reload from the API without a case number
                fetchCaseHistory(
                    CaseHistoryRequest(
                        cacheKill = cacheKill,
                        caseNum = caseNum,
                        acn = outlet?.encryptedExternalOutletNumber,
                        pageNumber = pageNumber,
                        pageSize = pageSize,
                        status = statusList,
                        type = typeList,
                        startDateTime = startDateTime,
                        endDateTime = endDateTime
                    )
                )
            } else {
                // Otherwise it reposts the cached items, sorted by ticketNumber in descending
                // string order.
                stateLiveData.postValue(CaseHistoryState.Available(
                    allItems.sortedByDescending { it.ticketNumber }
                ))
            }
            // Reflects allItems at this moment; a fetch started above overwrites totalCount when
            // it completes.
            totalCount.intValue = allItems.size
            if(totalPages.intValue>1){
                hasMore.value=true
            }

        }
        // Stored after every path so the next call can detect a shortened query.
        previousQueryLength.intValue = query.length // Update for next iteration
    }


    private val searchQueryLiveData: MutableLiveData<String> = MutableLiveData("")
    val searchQuery: LiveData<String> get() = searchQueryLiveData
    /**
     * Starts as ("", ""), so the ("All", "All") fallbacks apply only if the value is null.
     */
    private val categoryLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData(Pair("", ""))
    val categoryFilter: LiveData<Pair<String, String>> get() = categoryLiveData
    /**
     * Starts with no value, so the default date and currentDateFilter use their fallbacks until a
     * date is set.
     */
    private val dateLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val dateFilter: LiveData<Pair<String, String>> get() = dateLiveData

    fun updateDateSelectionPart(date: Pair<String, String>) {
        // postValue applies later on the main thread, so a read made right after this call can
        // still return the previous pair.
        viewModelScope.launch(Dispatchers.IO) {
            dateLiveData.postValue(date)
        }
    }

    fun updateFilteredCategory(category: Pair<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Applied later through postValue, like the date selection.
            categoryLiveData.postValue(category)
        }
    }

    fun setSearchQuery(query: String,outlet: OutletResultUIModel?, isLatestCase:Boolean = false) {
        // Set synchronously before the search runs, so loadNextPage later reads this query.
        searchQueryLiveData.value = query
        onSearchQueryChange(query,outlet,isLatestCase = isLatestCase)
    }




    /**
     * Sets currentPage and posts Loading synchronously, then clears allItems on Main before
     * requesting. On success, cancelled cases are dropped case-insensitively, and an empty or null
     * result posts NoResult with allItems left empty. Otherwise hasMore becomes currentPage <
     * pageCount; for example, page 1 of 3 sets hasMore true. On failure, the exception is posted
     * to both errorLiveData and the state.
     */
    fun fetchCaseHistory(caseHistory: CaseHistoryRequest, isLatestCase: Boolean=false) {
           currentPage = caseHistory.pageNumber ?: 1
           stateLiveData.postValue(CaseHistoryState.Loading)
           viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { allItems.clear() }

            val request = CaseHistoryRequest(
                cacheKill = caseHistory.cacheKill,
                caseNum = caseHistory.caseNum,
                acn = caseHistory.acn,
                pageNumber = caseHistory.pageNumber,
                pageSize = caseHistory.pageSize,
                status = caseHistory.status,
                type = caseHistory.type,
                startDateTime = caseHistory.startDateTime,
                endDateTime = caseHistory.endDateTime
            )
            when(val result = repository.getCaseHistoryResult(request)) {
                is Success -> {
                    requestCount.intValue = requestCount.intValue+1
                    val response = result.data
                    // The local name shadows the parameter from here on.
                    val caseHistory = response?.caseHistory?.filter { !it.caseStatus.equals("cancelled", ignoreCase = true) }
                    if (caseHistory.isNullOrEmpty() || response == null) {
                        stateLiveData.postValue(CaseHistoryState.NoResult)
                    } else {
                        val items = caseHistory.map {
                            CaseHistoryItemView(it)
                        }
                        pageCount.intValue= response.pageCount
                        if(totalPages.intValue == 0) {
                            totalPages.intValue = pageCount.intValue
                        }
                        // Counts cases before cancelled ones are removed. If 30 are returned and 2
                        // are cancelled, totalCount is 30 while 28 are shown.
                        totalCount.intValue = response.caseHistory?.size ?: caseHistory.size
                        hasMore.value = currentPage < response.pageCount

                        // Adding on Main keeps every change to allItems on the same thread as
                        // onSearchQueryChange.
                        withContext(Dispatchers.Main) { allItems.addAll(items) } // ensure future searches work
                        LogUtil.i("first assumption for ${hasMore.value.toString()}")
                        // Only latest-case fetches replace the snapshot used for restoring shorter
                        // queries.
                        if(isLatestCase) {
                            withContext(Dispatchers.Main) {
                                latestItems.clear()
                                latestItems.addAll(items)
                            }
                        }

                        stateLiveData.postValue(CaseHistoryState.Available(items))
                    }
                }

                is Failure -> {
                    requestCount.intValue = requestCount.intValue+1
                    postException(result.failure)
                    stateLiveData.postValue(CaseHistoryState.Error(result.failure))
                }
            }
        }
    }

    fun currentCategory(): Pair<String, String> =
        categoryLiveData.value ?: Pair("All","All")

    /**
     * Empty strings make the date fallbacks in the search and paging methods apply.
     */
    fun currentDateFilter(): Pair<String, String> =
        dateLiveData.value ?: Pair("","")


    /**
     * Appends one page to currentList without posting Loading or clearing allItems. An empty but
     * non-null page still takes the success path and appends nothing.
     */
    fun loadItems(
        caseHistory: CaseHistoryRequest,currentList: List<CaseHistoryItemView>?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = CaseHistoryRequest(
                cacheKill = caseHistory.cacheKill,
                caseNum = caseHistory.caseNum,
                acn = caseHistory.acn,
                pageNumber = caseHistory.pageNumber,
                pageSize = caseHistory.pageSize,
                status = caseHistory.status,
                type = caseHistory.type,
                startDateTime = caseHistory.startDateTime,
                endDateTime = caseHistory.endDateTime
            )
            when(val  items = repository.getCaseHistoryResult(request)) {
                is Success -> {
                    val response = items.data
                    val filteredCases = response?.caseHistory?.filter { !it.caseStatus.equals("cancelled", ignoreCase = true) }
                    // A missing response or case list ends paging and posts NoResult, replacing
                    // the list already shown.
                    if(filteredCases==null || response == null) {
                        hasMore.value = false
                        stateLiveData.postValue(CaseHistoryState.NoResult)
                    } else {

                        val newItems =  filteredCases.map {
                            CaseHistoryItemView(it)
                        }

                        // Set first to the page's own size and then replaced by the combined size
                        // below. If currentList is null, nothing is posted and allItems is not
                        // extended.
                        totalCount.intValue = filteredCases.size

                        hasMore.value =  currentPage< response.pageCount
                        currentList?.let {
                           val updatedList =  it + newItems
                           withContext(Dispatchers.Main) { allItems.addAll(newItems) }
                           totalCount.intValue = updatedList.size
                            stateLiveData.postValue(CaseHistoryState.Available(updatedList))
                        }
                        LogUtil.i("fetched pagination items from the api ${caseHistory} got the data as $items")
                    }

                }

                is Failure ->{
                    // A failed page stops further paging until a new fetch sets hasMore again.
                    hasMore.value = false
                    postException(items.failure)
                    stateLiveData.postValue(CaseHistoryState.Error(items.failure))
                }
            }
        }
    }


    companion object


}
