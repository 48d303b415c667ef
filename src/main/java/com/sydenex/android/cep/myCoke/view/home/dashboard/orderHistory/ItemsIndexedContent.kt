/*
 * Renders one row of the order history lazy list. Given the row index, it takes that order from
 * items and builds or reuses two callbacks from the composer's remembered slots: one for status
 * selection and one for opening the order's details. It passes both, with the view model, to
 * OrderHistoryItem. Before that, it merges into changed whether scope and index differ from the
 * last composition, and it skips the whole row when nothing relevant changed.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

class ItemsIndexedContent(
    val items: List<OrderStatusModel>,
    val viewModel: OrderHistoryViewModel,
    val onStatusSelected: (OrderStatusModel) -> Unit,
    val context: Context
) : Function4<LazyItemScope,Int,Composer,Int,Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var tmp = changed
        // The bits masked by 6 are only filled in here when the caller left them zero: 4 if scope
        // changed, 2 if it did not.
        if ((changed and 6) == 0) {
            tmp = changed or if (composer.changed(scope))
                4
            else
                2
        }
        if ((changed and 48) == 0) {
            tmp = tmp or if (composer.changed(index))
                32
            else
                16
        }
        // Example: scope and index both unchanged give 2 | 16 = 18. The row is skipped only if the
        // masked value equals 146, which needs bit 128 also set and bit 1 clear.
        if (composer.shouldExecute((tmp and 147) != 146, tmp and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    tmp,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // index must lie within items, or this read throws.
            val orderStatus = items[index]
            composer.startReplaceGroup(861578219)
            val itemViewModel = viewModel
            composer.startReplaceGroup(5004770)
            val selectionChanged = composer.changed(onStatusSelected)
            var rememberedSelection = composer.rememberedValue()
            if (selectionChanged || rememberedSelection === Composer.Empty) {
                rememberedSelection = OrderStatusSelectionLambda(onSelected = onStatusSelected)
                composer.updateRememberedValue(rememberedSelection)
            }
            val onSelected = rememberedSelection as Function1<OrderStatusModel, Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            // The non-short-circuit or makes both changedInstance calls always run. Each call
            // records its value in the composer's slots, so skipping one would misalign later
            // reads.
            val detailsChanged = composer.changedInstance(context) or composer.changedInstance(orderStatus)
            var rememberedDetails = composer.rememberedValue()
            if (detailsChanged || rememberedDetails === Composer.Empty) {
                rememberedDetails = OpenStatusDetailsAction(context = context, model = orderStatus)
                composer.updateRememberedValue(rememberedDetails)
            }
            composer.endReplaceGroup()
            OrderHistoryItem(
                model = orderStatus,
                state = itemViewModel,
                onStatusSelected = onSelected,
                openStatusDetails = rememberedDetails as Function0<Unit>,
                composer,
                0
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
