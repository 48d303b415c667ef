/*
 * Draws the two-button footer of a multi-step request flow inside a row: a bordered back button
 * and a main button titled by the current step. Both click paths read the step index from the
 * activity's view model, as the first value of the step pair, or 1 when the LiveData holds no
 * value. Back either asks the view model to go back a step or finishes the activity. The main
 * button either runs the step's own action or, when the index equals the step count, builds and
 * submits the service ticket from the review UI state.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.Step
import com.sydenex.android.loggingsdk.util.LogUtil

@Composable
internal fun RowScope.PlannedRequestFooterContent(
    activity: PlannedRequestActivity,
    step: Step,
    context: Context
) {
    // Zero default and pressed elevation keeps both buttons flat.
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = dimensionResource(id = R.dimen.size_0),
        pressedElevation = dimensionResource(id = R.dimen.size_0)
    )

    // Both buttons take weight 1f, so they split the row width left after the 16.dp spacer
    // equally.
    GetRoundedFilledButton(
        text = stringResource(id = R.string.back_problem).uppercase(),
        modifier = Modifier
            .weight(1f)
            .heightIn(min = dimensionResource(id = R.dimen.size_54))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.black)
                ),
                shape = RoundedCornerShape(5.dp)
            ),
        backgroundColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.black),
        elevation = buttonElevation,
        onClickListener = {
            navigateBack(activity)
        },
        enabled = true,
        padding = Modifier
            .wrapContentSize()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_16),
                vertical = dimensionResource(id = R.dimen.size_12)
            ),
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp
    )
    Spacer(modifier = Modifier.width(16.dp))
    // The button is disabled when step.isEnabled is false, and its background colour follows the
    // same flag.
    GetRoundedFilledButton(
        text = stringResource(id = step.title),
        modifier = Modifier
            .weight(1f)
            .heightIn(min = dimensionResource(id = R.dimen.size_54)),
        backgroundColor = when {
            // This branch is checked first, so an error step stays black even when disabled. For
            // example, isErrorFlow true and isEnabled false gives black while the button still
            // cannot be clicked.
            step.isErrorFlow -> colorResource(id = R.color.black)
            !step.isEnabled -> colorResource(id = R.color.mc_grey_8)
            else -> colorResource(id = R.color.black)
        },
        contentColor = colorResource(id = R.color.white),
        elevation = buttonElevation,
        onClickListener = {
            proceedOrSubmit(activity, context, step)
        },
        enabled = step.isEnabled,
        padding = Modifier
            .wrapContentSize()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_16),
                vertical = dimensionResource(id = R.dimen.size_12)
            ),
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp
    )
}

private fun proceedOrSubmit(
    activity: PlannedRequestActivity,
    context: Context,
    step: Step
) {
    // A null step pair leaves the index at 1.
    var stepTemp = activity.viewModel.getStepStateLiveData().value
    var stepIntval = 1
    if (stepTemp != null) {
        stepIntval = stepTemp.first
    }
    // Ignore clicks that follow the previous one too closely
    if (SystemClock.elapsedRealtime() - activity.startTime > activity.requestCode) {
        activity.startTime = SystemClock.elapsedRealtime()
        // On the final step the UI state must be ReviewAndSubmitUiState, because the cast throws
        // for any other state.
        if (stepIntval == activity.viewModel.getStepCount()) {
            val uiState = activity.viewModel.getUiStateLiveData().value as ServiceUiState.ReviewAndSubmitUiState

            // An updated number wins over the user's phone. A null result becomes an empty string
            // before its digits are kept and formatted.
            val phoneNumber = if (uiState.updatedPhoneNumber.isNullOrEmpty()) {
                uiState.user?.phone
            } else {
                uiState.updatedPhoneNumber
            }

            activity.viewModel.createServiceTicket(
                reviewAndSubmitUiState = uiState,
                equipmentNotListedMsg = activity.equipmentNotListedMsg,
                equipmentSerialNumber = activity.equipmentSerialNumber,
                availableDays = activity.formatDaysAvailable(uiState.daysAvailable ?: emptyMap()),
                formattedPhone = AppUtility.formatPhoneNumber(AppUtility.keepDigitsOnly(phoneNumber ?: ""), context),
                equipmentValue = activity.equipmentLabel,
                userPhoneNumber = if (!uiState.updatedPhoneNumber.isNullOrEmpty()) {
                    uiState.updatedPhoneNumber
                } else {
                    // With no updated number, the answer "No" takes AppUtility.storedValue with
                    // dashes removed, so 555-0100 becomes 5550100. Any other answer uses the
                    // user's phone.
                    if (uiState.selectedPosition == "No") {
                        AppUtility.storedValue?.replace("-", "")
                    } else {
                        uiState.user?.phone
                    }
                }
            )
            LogUtil.i("EST services  " + activity.equipmentDisplayLabel + ", " + activity.equipmentLabel + ", " + activity.equipmentValue)

        } else {
            // Steps before the last hand the click to the step's own action.
            step.onClick.invoke()
        }
    }
}


private fun navigateBack(activity: PlannedRequestActivity) {
    var stepTemp = activity.viewModel.getStepStateLiveData().value
    var stepIntval = 1
    if (stepTemp != null) {
        stepIntval = stepTemp.first
    }
    // The view model steps back only when not loading and the index is above 0. While loading, or
    // at index 0, the activity finishes. A missing step pair counts as index 1, so it steps back.
    if (activity.viewModel.getUiStateLiveData().value != ServiceUiState.Loading && stepIntval > 0) {
        activity.viewModel.navigateBack(stepIntval)
    } else {
        activity.finish()
    }
}
