/*
 * Submit action that reads the view model's current step. On the final step it shows an alert
 * carrying the three texts with SubmitDialogListener. On earlier steps it calls
 * handleEquipmentResult directly.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import steps.RequestStep

internal class SubmitRequestAction(
    private val activity: PlannedRequestActivity,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val pair =
            activity.viewModel.getCurrentStep().e() as Pair<Int, RequestStep>?
        val stepCount = pair?.first ?: 1

        // On the last step a confirmation dialog is shown first
        if (stepCount ==
            activity.viewModel.getMaxStepCount()
        ) {
            activity.showAlert(
                "",
                firstText, secondText,
                thirdText, false, false,
                SubmitDialogListener(activity)
            )
        } else {
            activity.handleEquipmentResult(activity.getFeatureType())
        }
    }
}
