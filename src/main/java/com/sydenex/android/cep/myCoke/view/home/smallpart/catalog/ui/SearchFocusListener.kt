package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.ui.focus.FocusState

import k1.k1_2

/**
 * Lambda that handles focus change events for search field.
 * Sets [hasText] when focused and clears it when focus is lost with an empty query.
 *
 * @param hasText State updated on focus changes
 * @param activity The SmallPartActivity instance
 */
internal class SearchFocusListener(
    private val hasText: k1_2<Boolean>, private val activity: SmallPartActivity
): (FocusState) -> Unit{
    override fun invoke(it: FocusState) {
        when{
            // Gaining focus sets hasText even when the query is still empty.
            it.hasFocus -> {
                hasText.value = true
            }
            !it.hasFocus -> {
                // Reset only if search is empty
                val sQuery =
                    activity.viewModelOf().searchQuery.e()
                // A null query counts as empty and clears hasText. A non-empty query keeps hasText
                // true after focus leaves.
                if ((sQuery ?: "").isEmpty()) {
                    hasText.value = false
                }

            }
        }
    }
}
