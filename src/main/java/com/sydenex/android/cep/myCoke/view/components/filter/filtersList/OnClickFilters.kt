/*
 * A callback that receives every filter group after a selected filter is tapped.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filtersList

import com.sydenex.android.cep.myCoke.model.FilterGroupModel

interface OnClickFilters {
    fun onFilterListClick(filterList: List<FilterGroupModel>)
}
