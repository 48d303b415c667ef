/*
 * Builds the body of the outlet search screen: a white main area that fills the free height, with
 * a footer below it. The label id and the alert flag are created once here and passed to both
 * LoadMainContent and GetFooter, so the two work on the same values. While the activity's
 * sheet-open state is true, a live-call alert is drawn over the content. Closing that alert either
 * ends the activity or moves the view model to the search state that matches the selected label.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.sydenex.android.cep.base.infrastructure.components.CustomDisplayCallAlert
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.sydenex.android.cep.R

@Composable
fun FindYourOutletActivity.CreateTicketContentBody(paddingValues: PaddingValues, activity: FindYourOutletActivity,
                                                   findOutletState: FindOutletUIState,
                                                   searchText: MutableState<String>, onAction: (() -> Unit)) {
        // The footer button text is loaded once and kept across recompositions. It is handed to
        // GetFooter as mutable state, so it can be changed there.
        val buttonLabelOtpMain = remember {
            mutableStateOf(
                getString(R.string.search_button_label)
            )
        }
    // This flag is shared by the main content and the footer. Whether the alert is shown is
    // decided by getSheetOpenState(), not by this flag.
    val showLiveCallsAlert = remember { mutableStateOf(false) }
    // The label id starts at -1 and is shared by the main content and the footer.
    val labelResId = remember { mutableIntStateOf(-1) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    // Main content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Main content
                LoadMainContent(findOutletState, labelResId, showLiveCallsAlert, searchText) { onAction()}
                // This reads the state's value during composition, so changing it shows or hides
                // the alert on the next recomposition.
                if (getSheetOpenState().value) {
                    CustomDisplayCallAlert(isUpdatePhone = true,
                        caseNumber = "",
                        descriptionText = this@CreateTicketContentBody.getString(R.string.live_call_alert_canadian_description),
                        showDialog = true,
                        isPhoneFixEnabled = false,
                        phoneNumber = this@CreateTicketContentBody.getString(R.string.canadian_live_call),
                        onDismiss = { isPositive ->
                            run {
                                // The sheet state is cleared first, so the alert leaves
                                // composition whichever button was pressed.
                                getSheetOpenState().value = false // Dismiss the sheet
                                // A negative answer closes the whole activity instead of just
                                // returning to the search screen.
                                if (!isPositive) {
                                    finish()
                                } else {
                                    // Each known label picks one UI state; for example,
                                    // R.string.phone_number leads to SearchByPhoneUIState. The
                                    // when has no else branch, so any other id, such as -1, leaves
                                    // the UI state unchanged.
                                    when (getSelectedLabelResId()) {
                                        R.string.store_num -> getActivityViewModel().updateUiState(FindOutletUIState.SearchByStoreNumberUIState)
                                        R.string.phone_number -> getActivityViewModel().updateUiState(FindOutletUIState.SearchByPhoneUIState)
                                        R.string.address -> getActivityViewModel().updateUiState(FindOutletUIState.SearchByBusinessAddressUIState)
                                        R.string.account_outlet_number -> getActivityViewModel().updateUiState(FindOutletUIState.SearchByOutletUIState)
                                    }
                                }
                            }
                        },
                        onPhoneNumberUpdated = { },
                        requestDataList = RequestDataList(
                            null, null, null, null, null, "", "", null, "", null, null,
                            phoneFixButtonText = this@CreateTicketContentBody.getString(R.string.live_call_alert_positive_text),
                        ))
                }
            }
            // Footer
            GetFooter(labelResId, showLiveCallsAlert, findOutletState, buttonLabelOtpMain)
    }
}
