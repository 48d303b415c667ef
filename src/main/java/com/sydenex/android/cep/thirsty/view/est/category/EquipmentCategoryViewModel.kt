/*
 * Holds UI state for an equipment category list and builds that list. Progress visibility and the
 * search query are private mutable LiveData exposed read-only. hasSearchQuery is mapped from the
 * query, so it updates whenever setSearchQuery assigns a value. buildCategories turns one
 * equipment's options into sorted category rows and appends a "not listed" entry.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.cep.thirsty.view.est.comparator.EquipmentComparator

private typealias LiveDataBoolean = LiveData<Boolean>

private typealias LiveDataString = LiveData<String>

private typealias MutableLiveDataBoolean = MutableLiveData<Boolean>

private typealias MutableLiveDataString = MutableLiveData<String>

class EquipmentCategoryViewModel(application: Application) :
    AndroidViewModel(application) {

    private val _progressVisible: MutableLiveDataBoolean = MutableLiveData<Boolean>(false)
    val progressVisible: LiveDataBoolean
        get() = _progressVisible
    private val _searchQuery: MutableLiveDataString = MutableLiveData<String>("")
    val searchQuery: LiveDataString
        get() = _searchQuery
    // The query starts as an empty string and setSearchQuery only takes non-null text, so the
    // assertion holds; a query of one space counts as present.
    val hasSearchQuery: LiveDataBoolean = _searchQuery.map { it!!.isNotEmpty() }
    val localeManager =
        LocaleManager()

    fun buildCategories(equipment: EquipmentUiState): MutableList<EquipmentCategory> {
        val list = mutableListOf<EquipmentCategory>()
        // Each option becomes one row sharing the equipment's label and image. A null option,
        // label or value yields empty strings rather than being skipped.
        for (option in equipment.equipmentOptions) {
            list.add(
                EquipmentCategory.EquipmentCategoryUiState(
                    equipment.label,
                    option?.label.orEmpty(),
                    option?.value.orEmpty(),
                    equipment.imageUrl,
                )
            )
        }
        list.sortWith(EquipmentComparator.getLabelComparator())
        // The "not listed" entry always stays last, after sorting
        list.add(
            EquipmentCategory.EquipmentNotListedUiState(
                getApplication<ApplicationEx>().getString(R.string.equipment_not_listed),
                String()
            )
        )
        return list
    }

    // Uses setValue, so it must be called on the main thread.
    fun setSearchQuery(message: String) {
        _searchQuery.value = message
    }

    // Same main-thread rule as setSearchQuery.
    fun setProgressVisible(show: Boolean) {
        _progressVisible.value = show
    }
}
