/*
 * Draws the body of the planned-request screen inside the padding it is given: a progress header,
 * then either a loading overlay or the main step content with a phone-number alert, then the
 * footers. Both the current step and the footer argument come from the Pair in progressLiveData.
 * The Loading state of uiStateLiveData decides which branch is drawn. A local showDialog flag
 * links the two halves: LoadMainContent sets it through onContinue, the alert callbacks clear it,
 * and while it is true the regular footer is hidden. When finishLiveData emits true, the activity
 * is closed.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.CustomDisplayCallAlert
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.loggingsdk.util.LogUtil

internal class CreateTicketContentInvoke2(val activity: PlannedRequestActivity) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // This flag is local to this composition and is kept across recompositions; it is not held
        // by the activity.
        val showDialog = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val progress = activity.viewModel.progressLiveData.observeAsState().value
            // The first element of the pair is the step number, and the header falls back to step
            // 1 until a value arrives.
            activity.GetProgressHeader(progress?.first ?: 1)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .background(colorResource(id = R.color.white)),
            ) {
                val uiState = activity.viewModel.uiStateLiveData.observeAsState()
                // This safe cast yields null for every state other than review-and-submit, so the
                // phone update below only reaches that state when it applies.
                val reviewAndSubmitUiState =
                    uiState.value as? ServiceUiState.ReviewAndSubmitUiState
                // This reads the same LiveData as the header, so step always equals
                // progress?.first.
                val requestTypes =
                    activity.viewModel.progressLiveData.observeAsState().value
                val step = requestTypes?.first

                val stepsMaxCount = activity.viewModel.getMaxStepCount()
                // In the loading state, the main content, the alert and any earlier content are
                // not drawn; only the spinner popup is shown.
                if (uiState.value == ServiceUiState.Loading) {
                    Popup {
                        CircularProgressIndicator()
                    }
                    // Any other step gets only the spinner. For example, with a max of 6, steps 3
                    // and 5 show no text.
                    if (step == 1 || step == 2 || step == 4 || step == stepsMaxCount) {
                        LogUtil.i("step number is $step and max step count is $stepsMaxCount")
                        Box(
                            modifier = Modifier.fillMaxSize(),
                        ) {

                            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                                GetTextView(
                                    modifier = Modifier.padding(
                                        start = dimensionResource(id = R.dimen.padding_40),
                                        top = dimensionResource(id = R.dimen.padding_40),
                                        end = dimensionResource(id = R.dimen.padding_40),
                                    ),
                                    text = if (step == 1 || step == 2) {
                                        stringResource(id = R.string.loading_text_request_type)
                                    } else if (step == 4) {
                                        stringResource(id = R.string.loading_text)
                                    } else {
                                        stringResource(id = R.string.loading_text_ticket_creation)
                                    },
                                    color = colorResource(id = R.color.black),
                                    fontSize = dimensionResource(id = R.dimen.font_size_24).value.sp,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.SemiBold
                                )

                            }
                        }
                    }

                } else {
                    val buttonState = uiState.value
                    val onContinue: (Boolean) -> Unit = {
                        showDialog.value = it
                    }
                    // The non-loading state is passed on unchanged, and onContinue lets the
                    // content show or hide the regular footer.
                    activity.LoadMainContent(buttonState, onContinue)
                    val update_phone_number = stringResource(id = R.string.enter_phone_number_request)


                    // The alert is composed on every non-loading pass with show set to true.
                    // Whether it appears depends only on activity.showPhoneDialog, and both of its
                    // callbacks clear that flag and showDialog before they navigate to support.
                    CustomDisplayCallAlert(
                        show = true,
                        hideCancel = false,
                        CallNumber = "",
                        ActionMessage = update_phone_number,
                        displayAlert = activity.showPhoneDialog.value,
                        hideKeepAsIs = true,
                        Keepasis = "",
                        OnUpdate = {
                            activity.showPhoneDialog.value = false
                            activity.viewModel.navigateToSupport()
                            showDialog.value = false
                        },
                        OnCallFromCepChat = { newPhoneNumber ->

                            if (reviewAndSubmitUiState != null) {
                                // This changes the field on the state object already held in the
                                // LiveData; it does not emit a new state. The view model is
                                // updated as well either way.
                                reviewAndSubmitUiState.updatedPhoneNumber = newPhoneNumber
                            }
                            activity.viewModel.updatePhoneNumber(newPhoneNumber)
                            showDialog.value = false
                            activity.showPhoneDialog.value = false
                            activity.viewModel.navigateToSupport()
                        },
                        redProps = RequestDataList(
                            null,
                            "",
                            null,
                            "",
                            "",
                            "",
                            "",
                            null,
                            "",
                            null,
                            null,
                            isSelected = false,
                            categoryCode = "",
                            description = activity.getString(R.string.update_phone_number),
                        ),
                    )


                }
            }
            // The KA footer is drawn only when footerEnabled is false.
            if (!activity.footerEnabled) {
                activity.FooterForKA()
            }
            if (!showDialog.value) {
                val stepNext =
                    activity.viewModel.progressLiveData.observeAsState().value
                // The second element of the progress pair configures the footer. It may be null
                // before the first emission.
                activity.GetFooter(stepNext?.second)
            }
            // A null or false value does nothing. Since finish() is called from composition, a
            // recomposition while the value is still true calls it again.
            if (activity.viewModel.finishLiveData.observeAsState().value ==
                true
            ) {
                activity.finish()
            }
        }
    }
}
