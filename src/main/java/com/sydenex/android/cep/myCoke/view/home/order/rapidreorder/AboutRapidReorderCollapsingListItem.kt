/*
 * Builds one collapsible card for a lazy-list index and looks up its body in the shared list.
 * GetCollapsingList gets a click handler that toggles that index in the package-level view model.
 * Collecting selectedCardIds as state makes the card recompose whenever the selection changes.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.sydenex.android.cep.myCoke.model.ContentBody

@OptIn(ExperimentalAnimationApi::class)
class AboutRapidReorderCollapsingListItem(
    private val contentBodies: List<ContentBody>,
    private val activity: AboutRapidReorderActivity
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = contentBodies[index]
        activity.GetCollapsingList(item, {
            viewModel.toggleCard(index)
        }, viewModel.selectedCardIds.collectAsState().value.contains(index))
    }
}
