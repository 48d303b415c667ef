/*
 * Holds the display state for one filter group row: its name, the selected-count label, the arrow
 * rotation and which header mode applies. The adapter binds views to the read-only LiveData views
 * and writes through the mutable ones. bindGroup must run before toggleExpanded. toggleExpanded
 * only flips between Expanded and Collapsed and leaves Redirect, Hide or an unset value unchanged.
 * Arrow rotation is driven separately by the list view's own expanded flag.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.FilterGroupModel

class ExpandableFilterGroupViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Degrees for the header arrow; updateArrowRotation picks one of these from the list's
     * expanded flag.
     */
    private val collapsedRotation = 90
    private val expandedRotation = 270
    val groupName = MutableLiveData<String>()
    val groupNameLive = groupName as LiveData<String>
    val arrowRotation = MutableLiveData<Int>()
    val arrowRotationLive = arrowRotation as LiveData<Int>
    var selectedCountText = MutableLiveData("")
    var selectedCountTextLive = selectedCountText as LiveData<String>
    var expandableType = MutableLiveData<FilterExpandableType>()
    var expandableTypeLive = expandableType as LiveData<FilterExpandableType>

    // Above the upper threshold the group redirects; above the lower one it can be expanded/collapsed
    private fun resolveExpandableType(item: FilterGroupModel): FilterExpandableType {
        // Only enabled items count toward the thresholds, matching the items the adapter puts in
        // the grid.
        val enabledItems = item.filterItems.filter { it.enabled }
        return when {
            enabledItems.size > Constants.FILTER_CONSTANTS.longPeriodMonths -> FilterExpandableType.Redirect
            enabledItems.size > Constants.FILTER_CONSTANTS.shortPeriodMonths ->
                if (item.expanded) {
                    FilterExpandableType.Expanded
                } else {
                    FilterExpandableType.Collapsed
                }
            else -> FilterExpandableType.Hide
        }
    }

    fun updateArrowRotation(expanded: Boolean) {
        if (expanded) {
            arrowRotation.value = expandedRotation
        } else {
            arrowRotation.value = collapsedRotation
        }
    }

    fun bindGroup(filterGroup: FilterGroupModel) {
        groupName.value = filterGroup.name.orEmpty()
        expandableType.value = resolveExpandableType(filterGroup)
        // Example: three selected items give "(3)"; none gives an empty label, so no count is
        // shown.
        val selectionCount = filterGroup.filterItems
            .filter { it.selected }
            .size

        if (selectionCount > 0) {
            selectedCountText.value = "($selectionCount)"
        } else {
            selectedCountText.value = ""
        }
    }

    /**
     * A Redirect group is never toggled here, and a Hide group is left as is.
     */
    fun toggleExpanded() {
        if (expandableType.value == FilterExpandableType.Expanded) {
            expandableType.value = FilterExpandableType.Collapsed
        } else if (expandableType.value == FilterExpandableType.Collapsed) {
            expandableType.value = FilterExpandableType.Expanded
        }
    }
}
