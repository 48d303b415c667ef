/*
 * Runs a find-outlet screen as a small state machine held in LiveData. The user picks a search
 * option by index, which selects an input form, and supplies a search pair through updateSearchBy.
 * The navigation button moves the screen to Loading, reads an image base URL from config and then
 * queries the repository. That query posts a sorted result list, a no-result state or an error.
 * Back presses step the state backwards, and every change goes through postValue, so `.value` only
 * shows a posted state once the main thread has applied it.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.OutletResult
import com.sydenex.android.cep.myCoke.model.datamodels.SearchOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.thirsty.provider.search.SearchOutletResultRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindOutletViewModel(
    application: Application,
    private val searchResultRepository: SearchOutletResultRepository
) : AndroidViewModel(application) {

    /**
     * The screen starts on the option list; observers get only the read-only uiState view.
     */
    private val _uiState: MutableLiveData<FindOutletUIState> =
        MutableLiveData(FindOutletUIState.SearchOptionUIState)
    val uiState: LiveData<FindOutletUIState>
        get() = _uiState
    /**
     * first is the search text and second is passed on as the postal code; updateState resets both
     * to empty whenever a new option is chosen.
     */
    private val _searchBy: MutableLiveData<Pair<String, String>> =
        MutableLiveData(Pair("", ""))
    val searchBy: LiveData<Pair<String, String>>
        get() = _searchBy
    /**
     * Goes into every search request and decides isSearchableOption; the empty default counts as
     * searchable.
     */
    var featureType: String = ""
    var loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays -1 until an option is picked; searchWithCurrentOption treats -1 the same as 3 and uses
     * an outlet-number search.
     */
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Within this class it is only ever reset to -1, on back from the result list.
     */
    private val _pendingIndex: MutableLiveData<Int> = MutableLiveData(-1)
    val pendingIndex: LiveData<Int>
        get() = _pendingIndex
    private val outletIndex: MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * Indexes 0..4 map to input forms; any other index still stores selectedIndex and clears
     * searchBy but leaves uiState unchanged.
     */
    fun updateState(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            selectedIndex.postValue(index)
            _searchBy.postValue(Pair("", ""))
            when (index) {
                0 -> _uiState.postValue(FindOutletUIState.SearchByBusinessAddressUIState)
                1 -> _uiState.postValue(FindOutletUIState.SearchByStoreNumberUIState)
                2 -> _uiState.postValue(FindOutletUIState.SearchByPhoneUIState)
                3 -> _uiState.postValue(FindOutletUIState.SearchByOutletUIState)
                4 -> _uiState.postValue(FindOutletUIState.SearchByAssetUIState)
            }
        }
    }

    fun onNavigationButtonClick() {
        viewModelScope.launch(Dispatchers.IO) {
            // Acts only on input forms, no-result and error states; any other state, Loading
            // included, is ignored.
            when (_uiState.value) {
                is FindOutletUIState.SearchByAssetUIState,
                is FindOutletUIState.SearchByBusinessAddressUIState,
                is FindOutletUIState.SearchByPhoneUIState,
                is FindOutletUIState.SearchByOutletUIState,
                is FindOutletUIState.SearchByStoreNumberUIState -> {
                    // The form state is captured before Loading is posted, because
                    // getSearchTypeKey needs the form; once Loading is applied the key would fall
                    // through to "outletNumber".
                    val currentState = _uiState.value
                    _uiState.postValue(FindOutletUIState.Loading)
                    fetchImageBaseUrl(
                        _searchBy.value?.first ?: "", getSearchTypeKey(currentState),
                        _searchBy.value?.second ?: ""
                    )
                }

                is FindOutletUIState.SearchAfterNoResult -> searchWithCurrentOption()

                is FindOutletUIState.Error -> {
                    val errorState = _uiState.value as FindOutletUIState.Error
                    // A NO_ORDERS error goes back to the option list, while any other error
                    // repeats the last search with the same option and input.
                    if (errorState.exception.errorType == BusinessErrorType.NO_ORDERS) {
                        _uiState.postValue(FindOutletUIState.SearchOptionUIState)
                    } else {
                        searchWithCurrentOption()
                    }
                }

                else -> {}
            }
        }
    }

    fun updateSearchBy(searchBy: Pair<String, String>) {
        _searchBy.postValue(searchBy)
    }

    fun updateUiState(findOutletUIState: FindOutletUIState) {
        _uiState.postValue(findOutletUIState)
    }

    /**
     * SearchByOutletUIState, null and every non-form state all map to "outletNumber".
     */
    private fun getSearchTypeKey(searchType: FindOutletUIState?): String {
        return when (searchType) {
            is FindOutletUIState.SearchByAssetUIState -> "assetNumber"
            is FindOutletUIState.SearchByBusinessAddressUIState -> "address"
            is FindOutletUIState.SearchByPhoneUIState -> "phone"
            is FindOutletUIState.SearchByStoreNumberUIState -> "storeNumber"
            else -> {
                "outletNumber"
            }
        }
    }

    // Outlets of the first source come first, by name and then by total equipment count (highest first);
    // outlets of the second source follow, by name.
    private fun sortOutlets(outletsList: List<Outlet>): List<Outlet> {
        // Outlets whose sourceType matches neither key are dropped. Ties on name are ordered by
        // summed equipment counts, so two outlets named "A" with counts 3 and 5 list the 5 first.
        // A null equipmentList gives a null key, which sorts below any number and therefore comes
        // last under the descending order.
        val myCokeOutlets = outletsList.filter { outlet -> outlet.sourceType == Constants.myCokeKey }
            .sortedWith(
                compareBy<Outlet> { it.outletName }
                    .thenByDescending { outlet -> outlet.equipmentList?.sumOf { it.count.toInt() } }
            )

        val thirstyOutlets =
            outletsList.filter { outlet -> outlet.sourceType == Constants.thirstyKey }.sortedBy { it.outletName }

        // Concatenation keeps the two groups apart even when names interleave.
        return myCokeOutlets + thirstyOutlets
    }


    /**
     * Runs on the IO dispatcher. The request is built with the current featureType, which is read
     * when the coroutine runs and not when the search was started.
     */
    private fun searchOutlets(baseImageUrl: String, search: String, searchType: String, postalCode: String) {
        val context = getApplication<ApplicationEx>().applicationContext
        val data = ArrayList<OutletResultUIModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val searchOutlet = SearchOutlet().buildSearchOutlet(search, searchType, postalCode, featureType)
            val outlet = searchResultRepository.getOutletResult(searchOutlet)
            when (outlet) {
                is Success -> {
                    // A null result or a null outlet list leaves outletSorted null, and that takes
                    // the no-result branch.
                    val outletResult = outlet.data as OutletResult?
                    val outletSorted = outletResult?.outlets?.let { sortOutlets(it) }

                    if (!outletSorted.isNullOrEmpty()) {
                        outletSorted.forEach {
                            // Every row gets the same base URL, which is "" when the config lookup
                            // failed or returned null.
                            data.add(OutletResultUIModel(context!!, it, baseImageUrl))
                        }
                        // A successful search with outlets enters the result state with -1 as its
                        // first argument.
                        _uiState.postValue(FindOutletUIState.SearchResultState(-1, data))
                    } else _uiState.postValue(FindOutletUIState.SearchAfterNoResult(searchType))
                }

                is Failure -> {
                    // The error state keeps both the failure and the search type key.
                    _uiState.postValue(
                        FindOutletUIState.Error(outlet.failure, searchType)
                    )
                }
            }
        }

    }

    /**
     * The check is an exact, case-sensitive match on two feature types; every other value,
     * including "", returns true.
     */
    fun isSearchableOption(): Boolean{
        return !(featureType == "PLANNED REQUEST" || featureType == "SMALL PART")
    }

    /**
     * The search continues whether or not the config lookup succeeds; only the image base URL
     * differs.
     */
    private fun fetchImageBaseUrl(search: String, searchType: String, postalCode: String) {
        GetConfigManager.getDispenserImageBaseUrl("equipment_image_base_url",
            object : Listener<String>() {
                override fun onError(exception: FCException) {
                    searchOutlets("", search, searchType, postalCode)
                }

                override fun onSuccess(result: String?) {
                    searchOutlets(result ?: "", search, searchType, postalCode)
                }
            })
    }

    /**
     * Repeats the search using the option held in selectedIndex, not the option implied by the
     * current uiState.
     */
    private fun searchWithCurrentOption() {
        val searchType = when (selectedIndex.value) {
            0 -> FindOutletUIState.SearchByBusinessAddressUIState
            1 -> FindOutletUIState.SearchByStoreNumberUIState
            2 -> FindOutletUIState.SearchByPhoneUIState
            4 -> FindOutletUIState.SearchByAssetUIState
            else -> FindOutletUIState.SearchByOutletUIState
        }
        // The form state is posted before Loading, so the screen settles on Loading while the
        // request runs.
        _uiState.postValue(searchType)
        _uiState.postValue(FindOutletUIState.Loading)
        // The key is taken from the local searchType because _uiState is being changed at the same
        // moment.
        fetchImageBaseUrl(_searchBy.value?.first ?: "", getSearchTypeKey(searchType), _searchBy.value?.second ?: "")
    }

    /**
     * Option list exits the feature. No-result and error states return to the input form for
     * selectedIndex and stay put when it is -1. The result list returns to the option list, and so
     * does every other state, including the input forms and Loading.
     */
    fun handleBackPress() {
        viewModelScope.launch(Dispatchers.IO) {
            when (_uiState.value) {
                is FindOutletUIState.SearchOptionUIState -> _uiState.postValue(
                    FindOutletUIState.ExitFindOutlet
                )

                is FindOutletUIState.SearchAfterNoResult,
                is FindOutletUIState.Error -> {
                    when (selectedIndex.value) {
                        0 -> {
                            _uiState.postValue(FindOutletUIState.SearchByBusinessAddressUIState)
                        }

                        1 -> {
                            _uiState.postValue(FindOutletUIState.SearchByStoreNumberUIState)
                        }

                        2 -> {
                            _uiState.postValue(FindOutletUIState.SearchByPhoneUIState)
                        }

                        3 -> {
                            _uiState.postValue(FindOutletUIState.SearchByOutletUIState)
                        }

                        4 -> {
                            _uiState.postValue(FindOutletUIState.SearchByAssetUIState)
                        }
                    }
                }

                is FindOutletUIState.SearchResultState -> {
                    // The pending index is cleared before leaving results, so it does not carry
                    // over to the next search.
                    _pendingIndex.postValue(-1)
                    _uiState.postValue(FindOutletUIState.SearchOptionUIState)
                }
                else -> {
                    _uiState.postValue(FindOutletUIState.SearchOptionUIState)
                }
            }
        }
    }

    fun onBackPressed() {
        handleBackPress()
    }

    fun onIndexSelected(selectedIndex: Int){
        updateState(index = selectedIndex)
    }
}
