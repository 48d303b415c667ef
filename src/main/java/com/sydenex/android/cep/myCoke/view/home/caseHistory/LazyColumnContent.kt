/*
 * Fills the case history lazy list. A null list adds nothing. Otherwise it adds one row per item
 * keyed by ListItemKeyProvider, then a SetupScreenItemContent row while the filter store reports
 * more pages, then a footer item.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import composables.CaseHistoryComposables
import kotlin.jvm.internal.Lambda

internal class LazyColumnContent(
    private val items: List<CaseHistoryItemView>?,
    private val activity: CaseHistoryActivity,
    private val state: State<Pair<String, String>>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(populateList: LazyListScope) {
        val list = items
        if (list != null) {
            // The same list is passed as both items and keys, so the paging check in
            // CaseHistoryItemsLambda measures the list it renders.
            populateList.items(list.size, null, ListItemKeyProvider(list), composableLambdaInstance(-1091073711, true, CaseHistoryItemsLambda(list, activity, list, state)))
            if (CaseHistoryActivity.getFilterStore(activity).getHasMorePages().value as Boolean) {
                populateList.item(null, null, composableLambdaInstance(2138551262, true, SetupScreenItemContent(activity)))
            }
            populateList.item(null, null, CaseHistoryComposables.INSTANCE.getFooterItem())
        }
    }
}
