/*
 * Composes the top bar's dismiss and back buttons in a ConstraintLayoutScope and publishes a
 * snapshot of the constraints they declare. Each invoke writes contentTracker, so any measurement
 * that reads it runs again. It then resets the scope and builds the children. After the
 * composition commits, it clones the scope's container into a RawConstraintSet. The first snapshot
 * seeds start and end, and later ones are sent through the channel.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.thirsty.view.est.createticket.Step
import kotlinx.coroutines.channels.Channel

internal class AppTopBarConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val activity: PlannedRequestActivity,
    private val message: String,
    private val yes: String,
    private val no: String
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so the first composition marks it as Content and any
        // other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset comes before createRef so that each recomposition builds its refs and
        // constraints anew instead of adding to those of the previous pass.
        scope.reset()
        val dismissButton = scope.createRef()
        // When the step value is null, uiState falls back to Pair(1, null), so the dialog opens
        // only if confirmationStep() also returns 1. A value that is not a Pair makes the cast
        // throw.
        IconButton(
            onClick = {
                val uiState = PlannedRequestActivity.getViewModelFor(activity).currentStep()
                    .f() as Pair<Int, Step>? ?: Pair(1, null)
                // On the confirmation step the user is asked before leaving
                if (uiState.first == PlannedRequestActivity.getViewModelFor(activity)
                        .confirmationStep()
                ) {
                    PlannedRequestActivity.showAlertDialog(activity, "", message,
                        yes, no,
                        false,
                        false, object : FCAlertDialogFragment.DialogActionCallback {
                            override fun onAction(action: Int) {
                                // Only action 2 navigates to the create-ticket flow, and any other
                                // action does nothing here.
                                if (action == 2) {
                                    PlannedRequestActivity.onFlowTypeNavigate(
                                        activity,
                                        PlannedRequestActivity.getCreateTicketFeatureType(
                                            activity
                                        )
                                    )
                                }
                            }
                        })
                } else {
                    PlannedRequestActivity.onFlowTypeNavigate(
                        activity,
                        PlannedRequestActivity.getCreateTicketFeatureType(activity)
                    )
                }
            },
            modifier = with(scope) {
                Modifier.constrainAs(dismissButton) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
            }
        ) { DismissIcon() }
        IconButton(
            onClick = { activity.onBackPressedDispatcher.j() }
        ) {
            BackArrowIcon()
        }
        SideEffect {
            val raw = RawConstraintSet(scope.containerObject.clone())
            // On the first pass both states are null, so start and end are set to the same
            // snapshot and nothing is sent. From then on, each snapshot goes to the channel.
            if (start.value != null && end.value != null) {
                channel.o(raw)
            } else {
                start.value = raw
                end.value = start.value
            }
        }
    }
}
