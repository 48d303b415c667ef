/*
 * Renders one row of the case history lazy list and loads more rows. For each index it draws the
 * row through CaseHistoryActivity.caseHistoryItem. It then asks the filter store for the next page
 * when three things hold: the row is the last one, the store reports more pages, and the index is
 * above 28. The request uses the selected outlet and the pair currently held in state.
 * LazyColumnContent passes the same list as items and keys.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import kotlin.jvm.internal.Lambda

class CaseHistoryItemsLambda(
    private val items: List<CaseHistoryItemView>,
    private val activity: CaseHistoryActivity,
    private val keys: List<CaseHistoryItemView>,
    private val state: State<Pair<String, String>>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemsIndexed: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change-tracking bits for the item scope and the index
        var dirty: Int
        // If the caller left the scope's bits unset, the composer is asked whether the scope
        // changed, and a changed or unchanged flag is merged into dirty.
        if ((changed and 14) == 0) {
            dirty = changed or (if (composer.changed(itemsIndexed)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When this mask test matches and the composer is skipping, the whole group is skipped, so
        // neither the row nor the paging check runs.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)")
        }
        CaseHistoryActivity.caseHistoryItem(activity, items[index], composer, 72)
        // Reaching the last item of a long list loads the next page
        if (index == keys.size - 1 && (CaseHistoryActivity.getFilterStore(activity).getHasMorePages().value as Boolean) && index > 28) {
            val filterStore: CaseHistoryFilterStore = CaseHistoryActivity.getFilterStore(activity)
            val outlet = activity.getSelectedOutlet()
            filterStore.loadCaseHistory(outlet?.getEncryptedExternalOutletNumber(), true, state.value.first, state.value.second)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
