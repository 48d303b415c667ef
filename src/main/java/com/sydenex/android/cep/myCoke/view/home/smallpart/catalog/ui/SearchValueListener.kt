package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import b3.i0_2

import k1.k1_2

/**
 * Lambda that handles search text value changes.
 * Updates search field state and passes the new query to the view model.
 *
 * @param textState State holding search query
 * @param activity The SmallPartActivity instance
 */
internal class SearchValueListener(
    private val textState: k1_2<i0_2>, private val activity: SmallPartActivity
):  (i0_2)->Unit{
    override fun invoke(it: i0_2) {
        // Update search query
        textState.value = it

        // The view model stores the new text first, and then the search runs on the same string,
        // once per edit.
        activity.viewModelOf().onSearchTextChanged(it.h())


        // Run the search
        activity.viewModelOf().searchParts(it.h())
    }
}
