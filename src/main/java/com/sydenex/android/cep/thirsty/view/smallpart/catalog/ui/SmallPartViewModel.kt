/*
 * Holds the state of a small-parts catalogue: a master list of parts with chosen quantities, plus
 * LiveData for the UI state, category, label, search text, cart count and scroll request.
 * fetchSmallParts loads parts for the current outlet, sorts them and keeps quantities already
 * chosen. onSearchQueryChanged narrows that master list by category and then by text.
 * updateQuantity and clearCart change quantities and the cart count. saveSmallPartOrderDetail
 * stores the outlet and every part with a quantity above zero in AppPreferences, so outlet should
 * be set before fetching, saving or building the category map.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import com.sydenex.android.cep.thirsty.model.SmallPartData
import com.sydenex.android.cep.thirsty.model.SmallPartPostData
import com.sydenex.android.cep.thirsty.model.SmallPartResult
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmallPartViewModel(private val repository: SmallPartRepository) : ViewModel() {
    companion object

    /**
     * Master list of fetched parts. fetchSmallParts posts this very list inside Available, while
     * the filter paths post new lists that hold the same item objects.
     */
    private val cartItems = mutableListOf<SmallPartUiState>()

    private val _category = MutableLiveData<String>("")

    private val _selectedLabel = MutableLiveData<String>("")

    private val _searchQuery = MutableLiveData<String>("")

    private val _cartCount = MutableLiveData<Int>(0)

    private val _uiState: MutableLiveData<SmallPartUIState> =
        MutableLiveData<SmallPartUIState>(SmallPartUIState.Loading)

    val uiState: LiveData<SmallPartUIState>
        get() = _uiState

    val localeManager: LocaleManager =
        LocaleManager()

    private var _scrollRequested =
        MutableLiveData<Boolean>(false)

    val scrollRequested: LiveData<Boolean>
        get() = _scrollRequested

    var outlet: OutletResultUIModel? = null

    /**
     * The quantity is set in both places because after clearCart the shown items and the cartItems
     * entries are separate copies. For example, quantities 2 and 3 give a count of 5. No new
     * uiState is posted, so the change lives only in the mutated item objects.
     */
    fun updateQuantity(sku: String, quantity: Int) {
        val currentState = _uiState.value
        if (currentState is SmallPartUIState.Available) {
            currentState.items.firstOrNull { it.productCode == sku }?.quantity = quantity
            cartItems.firstOrNull { it.productCode == sku }?.quantity = quantity
            _cartCount.postValue(totalQuantity(cartItems))
        }
    }

    fun setScrollRequested(requested: Boolean) { _scrollRequested.postValue(requested) }

    /**
     * Loads any stored data, or SmallPartData.emptyData when none is stored, then overwrites its
     * outlet and items and writes it back on the IO dispatcher.
     */
    fun saveSmallPartOrderDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = AppPreferences.instance.smallPartData ?: SmallPartData.emptyData
            data.outlet = outlet
            data.items = buildSelectedResults()
            AppPreferences.instance.smallPartData = data
        }
    }
    /**
     * Only parts with quantity above zero are kept. Quantities 0, 2 and 0 give a single result
     * with quantity 2, whose fields are copied one by one.
     */
    private fun buildSelectedResults(): List<SmallPartResult> {
        return cartItems
            .filter { it.quantity > 0 }
            .map {
                SmallPartResult(
                    imageURL = it.imageURL,
                    productDesc = it.productDesc,
                    productCode = it.productCode,
                    legacyProductCode = it.legacyProductCode,
                    unitOfMeasure = it.unitOfMeasure,
                    stockType = it.stockType,
                    productCategory = it.productCategory,
                    quantity = it.quantity,
                    displayLabels = it.displayLabels,
                    equipmentTypes = it.equipmentTypes,
                    lastOrderedDate = it.lastOrderedDate,
                )
            }
    }

    /**
     * Runs on viewModelScope's default main dispatcher and only acts in the Available state. The
     * posted state holds only the items that were shown, so a filtered view stays filtered.
     */
    fun clearCart() {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState is SmallPartUIState.Available) {
                // The shown items and every cartItems entry are replaced by copies with quantity 0.
                val cleared = currentState.items.map { it.copy(quantity = 0) }
                synchronized(cartItems) {
                    val allCleared = cartItems.map { it.copy(quantity = 0) }
                    cartItems.clear()
                    cartItems.addAll(allCleared)
                }
                // Zero is posted directly because every quantity has just been reset.
                _cartCount.postValue(0)
                _uiState.postValue(SmallPartUIState.Available(cleared))
            }
        }
    }

    /**
     * Loading is posted first. A null outlet sends null post data to the repository. Null or empty
     * data gives EmptyList, and a Failure gives Error with its failure.
     */
    fun fetchSmallParts() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(SmallPartUIState.Loading)
            val postData = outlet?.let { SmallPartPostData(it) }
            val result = repository.getSmallParts(postData)
            when (result) {
                is Success ->
                    if (!result.data.isNullOrEmpty()) {
                        val items = result.data.map { SmallPartUiState(it) }
                        val sorted = getSortedItems(items)
                        synchronized(cartItems) {
                            // A part fetched again keeps the quantity already chosen for it.
                            sorted.forEach { item -> item.quantity = cartItems.firstOrNull { it.productCode == item.productCode }?.quantity ?: 0 }
                            // Parts not returned by this fetch are dropped along with their
                            // quantities.
                            cartItems.clear()
                            cartItems.addAll(sorted)
                        }
                        // Posts cartItems itself, so later in-place changes to that list show
                        // through this state.
                        _uiState.postValue(SmallPartUIState.Available(cartItems))
                    } else _uiState.postValue(SmallPartUIState.EmptyList)
                is Failure -> _uiState.postValue(SmallPartUIState.Error(result.failure))
            }
        }
    }

    val categoryLiveData: LiveData<String> = _category

    /**
     * Because values arrive by postValue, this can still return the previous category right after
     * updateFilteredCategory, and it returns "" before any value is set.
     */
    fun getCategoryValue(): String = _category.value ?: ""

    /** Label of the selected category. */
    val selectedLabelLiveData: LiveData<String> = _selectedLabel

    /**
     * A non-empty category must be a displayLabel key of the outlet's equipment list, because
     * getValue throws NoSuchElementException for a missing key.
     */
    fun updateFilteredCategory(category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _category.postValue(category)
            if (category.isNotEmpty()) {
                val map = buildCategoryLabelMap()
                _selectedLabel.postValue(map.getValue(category))
            } else _selectedLabel.postValue("")
        }
    }

    fun buildCategoryLabelMap(): Map<String, String> {
        // Keys are displayLabel and values are label. When displayLabels repeat, the last entry
        // wins, and a null outlet or equipment list gives an empty map.
        return outlet?.equipmentList?.associateBy({ it.displayLabel }, { it.label }) ?: emptyMap()
    }

    /**
     * Drives the visible list from the master [cartItems] list, filtering
     * first by category and then by search text.
     */
    fun onSearchQueryChanged(query: String, category: String = getCategoryValue()) {
        // The default category is read when the call is made, not when the coroutine runs.
        viewModelScope.launch(Dispatchers.IO) {
            // Step 1 – apply category filter (empty = All, no filter)
            val categoryFiltered = synchronized(cartItems) {
                if (category.isNotEmpty()) {
                    // Matches the category against any of the item's equipmentTypes, ignoring
                    // case.
                    cartItems.filter { item ->
                        item.equipmentTypes.any { it.equals(category, ignoreCase = true) }
                    }.toList()
                } else {
                    cartItems.toList()
                }
            }

            // Step 2 – apply text search within the category-filtered set
            if (query.isEmpty()) {
                _uiState.postValue(SmallPartUIState.Available(categoryFiltered))
            } else {
                // Each of six text fields is checked for the query ignoring case, so "val" matches
                // a description containing "Valve".
                val finalList = categoryFiltered.filter { item ->
                    listOf(
                        item.productDesc,
                        item.productCode,
                        item.productCategory,
                        item.stockType,
                        item.unitOfMeasure,
                        item.legacyProductCode,
                    ).any { it.contains(query, ignoreCase = true) }
                }
                // Only the text-searched list is re-sorted. A category-only result keeps the order
                // cartItems already has from fetchSmallParts.
                _uiState.postValue(SmallPartUIState.Available(getSortedItems(finalList)))
            }
        }
    }

    /**
     * Filters cart items by the query. Empty query returns the full cart list.
     */
    fun filterItems(query: String): List<SmallPartUiState> {
        // An empty query returns the cartItems list itself rather than a new list, and this read
        // is not synchronized.
        return if (query.isEmpty()) cartItems
        else cartItems.filter { item ->
            listOf(
                item.productDesc,
                item.productCode,
                item.productCategory,
                item.stockType,
                item.unitOfMeasure,
                item.legacyProductCode,
            ).any { it.contains(query, ignoreCase = true) }
        }.toList()
    }

    val searchQueryLiveData: LiveData<String> = _searchQuery

    /**
     * Only records the text. The visible list changes through onSearchQueryChanged.
     */
    fun updateSearchQuery(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _searchQuery.postValue(query)
        }
    }

    /**
     * Sorts newest lastOrderedDate first, then by productDesc ascending. An empty date gives a
     * null key, which compareByDescending places last. An unparseable date becomes Date(0), so it
     * comes after real dates but before empty ones.
     */
    private fun getSortedItems(product: List<SmallPartUiState>): List<SmallPartUiState> {
        return product.sortedWith(
            compareByDescending<SmallPartUiState> {
                val dateString = it.lastOrderedDate
                if (dateString.isNotEmpty())
                    try {
                        Constants.getDashedUsDateFormat()
                            .parse(dateString) ?: Date(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Date(0)
                    }
                else null
            }
            .thenBy { outletsUiModel ->

                outletsUiModel.productDesc
            }
        )
    }

    private fun totalQuantity(items: List<SmallPartUiState>) : Int {
        // The cart count is the sum of all quantities, not the number of distinct parts.
        return items.sumOf { it.quantity }
    }
    val cartCountLiveData: LiveData<Int> = _cartCount


    /**
     * Wraps the current items in a new Available so observers receive a fresh value. It does
     * nothing in any other state.
     */
    private fun updateStateItems() {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState is SmallPartUIState.Available) {
                _uiState.postValue(SmallPartUIState.Available(currentState.items))
            }
        }
    }
}
