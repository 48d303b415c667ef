/*
 * Composes the same pinned icon button as the constraint variant, but instead of snapshotting
 * constraints it compares the scope's helpers hash before and after rebuilding, and calls
 * onHelpersChanged after composition when it differs.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun AppTopBarHelpersContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    activity: CreateTicketActivity,
    message: String,
    yes: String,
    no: String
) {
    contentTracker.value = Unit
    // Read before reset, since reset and the rebuild below can change it.
    val oldHelpersHashCode = scope.helpersHashCode
    scope.reset()

    val startRef = scope.createRef()

    val onButtonClick: () -> Unit =
        remember(activity, message, yes, no) { { activity.showConfirmDialog(message, yes, no) } }
    IconButton(
        onClick = onButtonClick,
        modifier = with(scope) { Modifier.constrainAs(startRef) { ConstrainToParent.constrainToParent(this) } }
    ) {
        CreateTicketActivityIcon()
    }

    if (scope.helpersHashCode != oldHelpersHashCode) {
        // SideEffect defers the callback until the composition is applied.
        SideEffect(onHelpersChanged)
    }
}
