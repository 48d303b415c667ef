/*
 * Callbacks from FilterExpandableAdapter: a redirect group's header tap, and every group after a
 * selection change.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup

import com.sydenex.android.cep.myCoke.model.FilterGroupModel

interface ExpandableFilterGroupListener {
    fun onViewAllClicked(filterItem: FilterGroupModel)
    fun onFilterGroupsChanged(filterItem: List<FilterGroupModel>)
}
