/*
 * Clears search focus, then opens the filter list through the activity, then marks it opened in
 * the view model.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.ui.focus.FocusManager

internal class SearchSubmitAction(
    private val focusState: FocusManager,
    private val activity: SmallPartActivity
): () -> Unit {
    override fun invoke() {
        focusState.clearFocus()
        activity.callOpenFilterList()
        activity.viewModelOf().setFilterListOpened(true)
    }
}
