/*
 * Fills the message center screen body, taking the inner padding as its argument. When showPopup
 * is true, only a popup with LoadingContent is shown. Otherwise state picks the output: Error
 * passes its exception to onError, and Ready passes notificationList to onReady and lays out
 * MessageCenterList in a padded Column. Other states render nothing. The delete and detail
 * callbacks are wrapped in remembered lambdas, so the list keeps the same instances while the
 * callbacks stay the same.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup

import com.sydenex.android.cep.base.infrastructure.error.FCException

internal class MessageCenterScreenContent(
    internal val showPopup: Boolean?,
    internal val state: MessageCenterState,
    private val onError: (FCException) -> Unit,
    private val onReady: (List<MessageCenterItemModel>) -> Unit,
    private val viewModel: MessageCenterViewModel,
    private val onDelete: (MessageCenterItemModel.Item) -> Unit,
    private val onDetail: (MessageCenterItemModel.Item) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Composable
    override operator fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // For innerPadding, 4 in the low bit field means changed and 2 unchanged; a field of 0 is
        // resolved by asking the composer.
        var i = changed
        if ((changed and 6) == 0) {
            i = (if (composer.changed(innerPadding)) 4 else 2) or changed
        }

        // Example: changed 16 with the padding unchanged gives i = 2|16 = 18; 18 and 0x13 is 18,
        // so the body is skipped if the composer is skipping.
        if ((i and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1174556842,
                i,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterScreen.<anonymous>.<anonymous> (MessageCenterScreen.kt:89)"
            )
        }

        // While the popup flag is set, only the popup is shown instead of the list state.
        if (showPopup == true) {
            // The two branches use different group keys, so toggling showPopup does not mix the
            // popup's slots with the list's.
            composer.startReplaceGroup(-124264731)
            Popup {
                LoadingContent()
            }
            composer.endReplaceGroup()
        } else {
            // A null or false showPopup lands here.
            composer.startReplaceGroup(-124125913)
            if (state is MessageCenterState.Error) {
                // onError and onReady are called during composition, so they run again each time
                // this body executes with the same state, not only when the state changes.
                onError(state.exception)
            } else if (state is MessageCenterState.Ready) {
                onReady(state.notificationList)
                Column(
                    modifier = Modifier.padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val notifications = state.notificationList
                    composer.startReplaceGroup(5004770)
                    val deleteChanged = composer.changed(onDelete)
                    var deleteValue = composer.rememberedValue()
                    // A wrapper is stored only when onDelete changed or the slot is empty; the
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
                    MessageCenterList(notifications, viewModel, deleteCallback, detailCallback, composer, 0)
                }
            }
            composer.endReplaceGroup()
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
