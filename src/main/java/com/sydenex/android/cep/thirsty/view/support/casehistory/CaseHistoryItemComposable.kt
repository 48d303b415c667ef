/*
 * Renders one case-history row in a lazy list and may ask the activity's view model for another
 * page, passing the selected outlet and the current pagination pair, when the row is the last
 * entry of allItems.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView

internal class CaseHistoryItemComposable(
    private val items: List<*>,
    private val activity: CaseHistoryActivity,
    private val allItems: List<Any?>,
    private val pagination: State<Pair<String?, String?>>
) : @Composable LazyItemScope.(Int) -> Unit{

    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The cast is unconditional, so an element that is not a CaseHistoryItemView throws
        // ClassCastException.
        val item = items[index] as CaseHistoryItemView

        activity.caseHistoryItem(item)
        if (index == allItems.size - 1) {

            // Paging is requested only when the view model still reports more pages and index is
            // above 28.
            if (viewModel().hasMorePages().value && (index > 28)) {
                viewModel().loadCaseHistory(
                    activity.selectedOutlet()?.encryptedExternalOutletNumber,
                    true,
                    pagination.value.first,
                    pagination.value.second
                )
            }
        }
    }
    private fun viewModel() = activity.viewModel()
}
