/*
 * Keeps its own list of small parts and serves it filtered by equipment type, alongside a filter
 * state that is either loading or lists category keys with their display texts. updateSmallPart
 * replaces the stored parts on an IO coroutine, posts the sorted categories, then calls
 * updateFilteredResultList with the selected category. That call posts the matching parts paired
 * with the category used. Both coroutines run on background threads, so each access to smallParts
 * is locked on the list itself.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterSmallPartsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays the shared Loading instance until updateSmallPart posts Available.
     */
    private val uiState = MutableLiveData<FilterUIState>(FilterUIState.Loading.loading)

    private val filteredResult = MutableLiveData<Pair<String, List<SmallPartUiState>>>(Pair("", listOf()))
    fun getFilteredResult(): LiveData<Pair<String, List<SmallPartUiState>>> = filteredResult

    private val smallParts = mutableListOf<SmallPartUiState>()
    private val localeManager = LocaleManager()

    fun getLocaleManager(): LocaleManager = localeManager
    fun getUiState(): LiveData<FilterUIState> = uiState

    fun updateFilteredResultList(filteredType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (filteredType.isNotEmpty()) {
                // An empty type means no filtering, so the else branch posts a full copy of the
                // list taken under the lock.
                filteredResult.postValue(filteredType to
                    synchronized(smallParts) { smallParts.filter { it.equipmentTypes.contains(filteredType) } })
            } else filteredResult.postValue(filteredType to synchronized(smallParts) { smallParts.toList() })
        }
    }

    fun updateSmallPart(
        list: List<SmallPartUiState>,
        categories: Map<String, String>,
        selectedCategory: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(smallParts) {
                smallParts.clear()
                smallParts.addAll(list)
            }
            // Categories ordered by their display text, case-insensitively
            val sortedList = categories.toList().sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { (_ , key) -> key })
            // Keys and texts keep matching indices, e.g. {"b" to "apple", "a" to "Zebra"} gives
            // keys [b, a] and texts [apple, Zebra].
            val (keyList, valueList) = sortedList.unzip()

            uiState.postValue(FilterUIState.Available(keyList, valueList))
            // This starts a second coroutine, so the filtered result is posted after the state.
            updateFilteredResultList(selectedCategory)
        }
    }
}
