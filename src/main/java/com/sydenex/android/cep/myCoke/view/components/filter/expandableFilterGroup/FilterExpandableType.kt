/*
 * Header modes for a filter group, chosen by ExpandableFilterGroupViewModel from its enabled item
 * count.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.expandableFilterGroup

sealed class FilterExpandableType {
    object Collapsed : FilterExpandableType()
    object Expanded : FilterExpandableType()
    object Redirect : FilterExpandableType()
    object Hide : FilterExpandableType()
}
