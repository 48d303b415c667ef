/*
 * Composes the same dismiss and back buttons as AppTopBarConstraintContent, but reports changes to
 * the scope's helpers instead of publishing constraint sets. Each invoke writes contentTracker so
 * that measurement reading it runs again. It records helpersHashCode, resets the scope and
 * composes the children. If the hash differs afterwards, onHelpersChanged runs once the
 * composition commits.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.thirsty.view.est.createticket.Step

internal class AppTopBarHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: PlannedRequestActivity,
    private val message: String,
    private val yes: String,
    private val no: String
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The hash is read before the reset so that the comparison below measures against the
        // value left by the previous pass.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val dismissButton = scope.createRef()
        // A null step falls back to Pair(1, null), so the confirmation dialog opens only if
        // confirmationStep() is 1. A value that is not a Pair makes the cast throw.
        IconButton(
            onClick = {
                val uiState = PlannedRequestActivity.getViewModelFor(activity).currentStep().f() as Pair<Int, Step>? ?: Pair(1, null)
                // On the confirmation step the user is asked before leaving
                if (uiState.first == PlannedRequestActivity.getViewModelFor(activity).confirmationStep()) {
                    PlannedRequestActivity.showAlertDialog(activity, "", message, yes, no, false,
                        false, object : FCAlertDialogFragment.DialogActionCallback {
                            override fun onAction(action: Int) {
                                // Only action 2 leads to navigation, and any other action leaves
                                // the user where they are.
                                if (action == 2) {
                                    PlannedRequestActivity.onFlowTypeNavigate(activity, PlannedRequestActivity.getCreateTicketFeatureType(activity))
                                }
                            }
                        })
                } else {
                    PlannedRequestActivity.onFlowTypeNavigate(activity, PlannedRequestActivity.getCreateTicketFeatureType(activity))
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
        // Equal hashes skip the side effect, so onHelpersChanged runs only on passes that changed
        // the helpers.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
