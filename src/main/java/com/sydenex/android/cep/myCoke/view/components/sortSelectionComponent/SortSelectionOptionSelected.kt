package com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent

/**
 * Internal listener for sort selection events.
 */
internal interface SortSelectionOptionSelected {
    /**
     * Called when a sort option is selected.
     *
     * @param selectedOption The index of the selected option
     */
    fun onOptionSelected(selectedOption: Int)
}
