/*
 * Composes the create-ticket screen body as a header, a weighted content area and an optional
 * footer, all driven by CreateTicketViewModel LiveData. stepLiveData supplies a pair: its first
 * value feeds the progress header and the loading-text choice, and its second feeds the footer.
 * uiState picks the content: Loading shows an empty Popup plus, on the first or last step, a
 * loading message, and every other state goes to activity.LoadMainContent. LoadMainContent reports
 * through a callback whether the footer should be hidden. A true value from finishActivityLiveData
 * finishes the activity.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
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
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.loggingsdk.util.LogUtil

class CreateTicketScaffoldContent(private val activity: CreateTicketActivity) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Kept across recompositions and written only by the LoadMainContent callback; while it is
        // true the footer is not composed.
        val isResetBackupNeeded = remember { mutableStateOf(false) }
        // show progress
        val viewModel: CreateTicketViewModel = CreateTicketActivity.getViewModelFrom(activity)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null until stepLiveData first emits, so the header falls back to step 1.
            val step: Pair<Int, Step>? by viewModel.stepLiveData.observeAsState()
            activity.GetProgressHeader(stepCount = step?.first ?: 1)
            //show screen content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .background(color = colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Observe the LiveData within a composable function
                val uiState by viewModel.uiStateLiveData.observeAsState()
                // A null step count matches neither 1 nor lastStep, so a Loading state before the
                // first emission shows only the empty Popup.
                val stepCount = viewModel.stepLiveData.observeAsState().value?.first
                val maxStepCount = viewModel.lastStep

                when (uiState) {
                    ServiceUiState.Loading -> {
                        // Emitted in every Loading state, whatever the step, before the step
                        // check.
                        Popup {}
                        // With lastStep 4, the loading message appears on steps 1 and 4, while
                        // steps 2 and 3 show only the Popup. If lastStep were 1, the step-1 text
                        // wins because it is checked first.
                        if (stepCount == 1 || stepCount == maxStepCount) {
                            LogUtil.i("step number is $stepCount and max step count is $maxStepCount")
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart) {
                                Column(
                                    modifier = Modifier.padding(
                                        start = dimensionResource(id = R.dimen.padding_40),
                                        top = dimensionResource(id = R.dimen.padding_40),
                                        end = dimensionResource(id = R.dimen.padding_40)
                                    ),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start) {
                                    // The first step reads as loading request types and the last
                                    // step as creating the ticket.
                                    val loadingText = if (stepCount == 1) {
                                        stringResource(id = R.string.loading_text_request_type)
                                    } else stringResource(id = R.string.loading_text_ticket_creation)
                                    GetTextView(
                                        text = loadingText,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
                                        textAlign = TextAlign.Center,
                                        color = colorResource(id = R.color.black))
                                }
                            }
                        }
                    }

                    else -> {
                        // Receives the non-Loading state, including null before uiStateLiveData
                        // first emits.
                        activity.LoadMainContent(uiState) {
                            // Setting this to true removes the footer on the next recomposition,
                            // and setting it to false brings it back.
                            isResetBackupNeeded.value = it
                        }
                    }
                }
            }
            //show footer
            if (!isResetBackupNeeded.value) {
                // Passes null when stepLiveData has not emitted yet.
                activity.GetFooter(viewModel.stepLiveData.observeAsState().value?.second)
            }
            // Null and false both leave the activity open. Because this runs during composition,
            // finish is called on every recomposition that sees true.
            viewModel.finishActivityLiveData.observeAsState().value.let {
                if (it == true) {
                    activity.finish()
                }
            }
        }
    }
}
