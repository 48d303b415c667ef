/*
 * Renders one row of the message center list: it takes items[index] and draws a header, message
 * item or footer view, passing viewModel through. invoke receives the lazy item scope, the row
 * index, the Composer and a change bitmask. It first uses that bitmask to decide whether the row
 * can be skipped. It then opens a separate group for each model type, and for item rows it
 * remembers wrappers around onDelete and onDetail.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/* Renders one entry of the message center list according to its model type. */
internal class MessageCenterListItemContent(
    items: List<MessageCenterItemModel>,
    viewModel: MessageCenterViewModel,
    onDelete: (MessageCenterItemModel.Item) -> Unit,
    onDetail: (MessageCenterItemModel.Item) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val items: List<MessageCenterItemModel>
    private val onDelete: (MessageCenterItemModel.Item) -> Unit
    private val onDetail: (MessageCenterItemModel.Item) -> Unit
    private val viewModel: MessageCenterViewModel

    init {
        this.items = items
        this.viewModel = viewModel
        this.onDelete = onDelete
        this.onDetail = onDetail
    }

    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Each argument has its own bit field in changed: for scope, 4 means changed and 2
        // unchanged; for index, 32 and 16. A field left at 0 is filled in here by asking the
        // composer.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 0x80 with scope and index unchanged gives dirty 0x80|2|16 = 146; the
        // masked value equals 146, so shouldExecute may skip the body, with bit 0 of dirty passed
        // as the force flag.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                802480018,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
            )
        }
        val item = items[index]
        // Each model type opens a group with its own key, so a row that switches from header to
        // item does not reuse the other branch's remembered slots.
        composer.startReplaceGroup(1531111987)
        if (item is MessageCenterItemModel.Header) {
            composer.startReplaceGroup(1531157835)
            MessageCenterHeaderView(item, viewModel, composer, 0)
            composer.endReplaceGroup()
        } else if (item is MessageCenterItemModel.Item) {
            composer.startReplaceGroup(1531298141)
            composer.startReplaceGroup(5004770)
            val deleteChanged = composer.changed(onDelete)
            var deleteValue = composer.rememberedValue()
            // A new wrapper is stored only when onDelete differs from the recorded one or the slot
            // is empty, so MessageCenterItemView gets the same lambda across recompositions; the
            // detail block below follows the same rule.
            if (deleteChanged || deleteValue == Composer.Empty) {
                deleteValue = { deletedItem: MessageCenterItemModel.Item -> onDelete(deletedItem) }
                composer.updateRememberedValue(deleteValue)
            }
            val deleteCallback = deleteValue as (MessageCenterItemModel.Item) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val detailChanged = composer.changed(onDetail)
            var detailValue = composer.rememberedValue()
            if (detailChanged || detailValue == Composer.Empty) {
                detailValue = { detailItem: MessageCenterItemModel.Item -> onDetail(detailItem) }
                composer.updateRememberedValue(detailValue)
            }
            val detailCallback = detailValue as (MessageCenterItemModel.Item) -> Unit
            composer.endReplaceGroup()
            MessageCenterItemView(
                item,
                viewModel,
                deleteCallback,
                detailCallback,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else if (item is MessageCenterItemModel.Footer) {
            composer.startReplaceGroup(1531720826)
            MessageCenterFooterView(composer, 0)
            composer.endReplaceGroup()
        } else {
            // Any other subtype opens and closes an empty group, then fails composition with
            // NoWhenBranchMatchedException.
            composer.startReplaceGroup(-1197535280)
            composer.endReplaceGroup()
            throw NoWhenBranchMatchedException()
        }
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }


}
