package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import b3.i0_2

import k1.k1_2

/**
 * Lambda that clears the search text field.
 * Resets search state and runs the search with an empty query.
 *
 * @param textState State holding search query
 * @param activity The SmallPartActivity instance
 */
internal class ClearSearchTextAction(
    private val textState: k1_2<i0_2>, private val activity: SmallPartActivity
) : () -> Unit{
    /**
     * This mirrors SearchValueListener with an empty value: the field, the stored query and the
     * search are reset in that order.
     */
    override fun invoke() {
        // Clear the search field
        textState.value = i0_2("")
        // Reset search query
        activity.viewModelOf().onSearchTextChanged("")
        // Run the search with an empty string
        activity.viewModelOf().searchParts(query = "")
    }
}
