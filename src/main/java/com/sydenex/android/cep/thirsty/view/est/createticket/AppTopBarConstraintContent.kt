/*
 * Composes the top bar's one icon button, pinned to the parent's top, bottom and end, whose click
 * runs the activity's confirmation flow. After each composition a side effect snapshots the
 * scope's constraints, seeding start and end the first time, then sending later snapshots to the
 * channel.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Composable
fun AppTopBarConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet?>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    activity: CreateTicketActivity,
    message: String,
    yes: String,
    no: String
) {
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the constraints from the previous pass so each composition rebuilds them from
    // scratch.
    scope.reset()


    val startRef = scope.createRef()

    // Keyed on all four inputs, so the same lambda is reused until one of them changes.
    val onButtonClick: () -> Unit =
        remember(activity, message, yes, no) { { activity.showConfirmDialog(message, yes, no) } }
    IconButton(
        onClick = onButtonClick,
        modifier = with(scope) { Modifier.constrainAs(startRef) { ConstrainToParent.constrainToParent(this) } }
    ) {
        CreateTicketActivityIcon()
    }

    SideEffect {
        val set = RawConstraintSet(scope.containerObject.clone())
        // On first composition both are null, so start and end become the same snapshot.
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            // trySend does not suspend, so the side effect stays synchronous.
            channel.trySend(set)
        }
    }
}
