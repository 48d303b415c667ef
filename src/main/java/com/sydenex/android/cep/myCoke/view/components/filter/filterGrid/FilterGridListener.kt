package com.sydenex.android.cep.myCoke.view.components.filter.filterGrid

import com.sydenex.android.cep.myCoke.model.FilterItemModel

/**
 * Receives grid clicks after the item's selected flag has already been flipped.
 */
interface FilterGridListener {

    /**
     * Interface method which is called when clicked in filter item
     *
     * @param index the index of position of item
     *
     * @param filterItem the item that has been clicked
     */
    fun onFilterItemClick(index: Int, filterItem: FilterItemModel)
}
