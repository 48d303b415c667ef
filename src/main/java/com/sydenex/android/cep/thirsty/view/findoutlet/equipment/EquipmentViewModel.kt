/*
 * Drives a stepped equipment picker. Categories supplied from outside become a category-selection
 * state, and the navigation button then fetches equipment locations for the current locale region.
 * Back presses step from location or asset selection back to categories, and from categories to
 * exit. Screen state, message, selected index and button flag live in LiveData for views to
 * observe, and every write uses postValue, so observers receive the change later on the main
 * thread.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.FetchLocation
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentLocationUIModel
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentLocationRepository
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState.EquipmentLocationUIState
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState.EquipmentSelectAssetState
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState.EquipmentSelectCategoryState
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState.ExitFindOutlet
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState.LoadContactNumberState
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState.Loading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EquipmentViewModel(application: Application, private val repository: EquipmentLocationRepository) : AndroidViewModel(application) {
    private val message: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Starts in LoadContactNumberState, but null can also be posted when categories or locations
     * are missing; back presses leave a null state unchanged.
     */
    private val uiState = MutableLiveData<EquipmentUIState?>(LoadContactNumberState)
    private val localeManager: LocaleManager = LocaleManager()

    /**
     * Holds the last list passed to setEquipmentCategories so that handleBackPress can rebuild the
     * category state.
     */
    private val categories = MutableLiveData<List<EquipmentCategoryUIModel>>()
    /**
     * Carried back into the category state when returning from the location list.
     */
    private val searchText = MutableLiveData("")
    private val selectedName = MutableLiveData("")
    /**
     * -1 means nothing selected, matching the -1 index the category and location states are built
     * with.
     */
    private val selectedIndex = MutableLiveData(-1)
    private val buttonEnabled = MutableLiveData(false)

    /**
     * Branches on uiState as read when the coroutine runs. The category step exits, the location
     * step returns to categories keeping search text and selected name, and the asset step returns
     * to categories with only the index and list. Any other state is left as it is.
     */
    private fun handleBackPress() {
        viewModelScope.launch(Dispatchers.IO) {
            when (uiState.value) {
                is EquipmentSelectCategoryState -> uiState.postValue(ExitFindOutlet)

                is EquipmentLocationUIState -> uiState.postValue(
                    EquipmentSelectCategoryState(
                        -1,
                        categories.value ?: listOf(),
                        searchText.value ?: "",
                        selectedName.value ?: ""
                    )
                )

                is EquipmentSelectAssetState -> uiState.postValue(
                    EquipmentSelectCategoryState(
                        -1,
                        categories.value ?: listOf()
                    )
                )

                else -> {}
            }
        }
    }

    fun getButtonEnabled(): LiveData<Boolean> {
        return buttonEnabled
    }

    fun getUiState(): LiveData<EquipmentUIState?> {
        return uiState
    }

    fun getLocaleManager(): LocaleManager {
        return localeManager
    }

    fun getMessage(): LiveData<String?> {
        return message
    }

    fun getSelectedIndex(): LiveData<Int> {
        return selectedIndex
    }

    fun loadEquipmentLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted first so observers can show progress before the network result
            // replaces it.
            uiState.postValue(Loading)
            // The request carries only the region reported by LocationManager.
            val fetchLocation = FetchLocation(LocationManager.getLocaleRegion())
            repository.fetchEquipmentLocation(fetchLocation).run {
                when (this) {
                    is com.sydenex.android.cep.myCoke.model.datamodels.Success -> {
                        // Each location's label and value map straight into the UI model; null
                        // data or a null locations list yields null.
                        val locations = data?.locations?.map {
                            EquipmentLocationUIModel(
                                it.label,
                                it.value
                            )
                        }
                        // No location list in the response clears the state
                        uiState.postValue(locations?.let { EquipmentLocationUIState(-1, it) })
                    }
                    is com.sydenex.android.cep.myCoke.model.datamodels.Failure -> {
                        // A failure still moves on to the location state, with an empty list and
                        // no selection.
                        val failure = failure as FCException?
                        uiState.postValue(EquipmentLocationUIState(-1, listOf()))
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * A null list posts a null state and leaves categories untouched. Otherwise the list is
     * stored, and a fresh category state with no selection and empty search text and name is
     * posted.
     */
    fun setEquipmentCategories(optionList: List<EquipmentCategoryUIModel>?, sourceType: String) {
        val categoryState = optionList?.let {
            categories.postValue(it)
            EquipmentSelectCategoryState(
                -1,
                optionList,
                "",
                ""
            )
        }
        uiState.postValue(categoryState)
    }

    fun onBackPress() {
        handleBackPress()
    }

    /**
     * Only the category step advances, by starting the location fetch; in any other state the
     * click does nothing.
     */
    fun onNavigationButtonClick() {
        viewModelScope.launch(Dispatchers.IO) {
            when (getUiState().value) {
                is EquipmentSelectCategoryState -> loadEquipmentLocations()
                else -> {

                }
            }
        }
    }

    fun setEquipmentButtonState(isEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            buttonEnabled.postValue(isEnable)
        }
    }

    /**
     * Lets the view post any state directly, outside the back-press and fetch flow.
     */
    fun setEquipmentUiState(equipmentUiState: EquipmentUIState) {
        uiState.postValue(equipmentUiState)
    }

    fun setMessage(message: String) {
        this.message.postValue(message)
    }

    fun setSelectedEquipmentIndex(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            this@EquipmentViewModel.selectedIndex.postValue(index)
        }
    }
}
