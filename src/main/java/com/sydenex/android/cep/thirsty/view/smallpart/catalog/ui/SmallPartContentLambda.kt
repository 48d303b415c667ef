/*
 * Renders the small-part catalog body. It draws a header divider, then either the empty-list view
 * or a content column driven by the view model's observed UI state, and last the snack bar error
 * view. The footer flag is shared state: SetupScreen writes it through its callback, the
 * empty-list branch clears it, and the footer bottom sheet is composed only while the flag is
 * false.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Popup
import com.sydenex.android.cep.R

/**
 * Holds the activity and a footer flag owned by the caller. The same MutableState is read here,
 * written by SetupScreen's callback and by the empty-list branch, and passed on to the snack bar
 * view.
 */
internal class SmallPartContentLambda(
    private val activity: SmallPartActivity,
    private val isFooterVisible: MutableState<Boolean>
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(it: PaddingValues) {
            Divider(
                color = colorResource(id = R.color.dispenser_header),
                thickness = dimensionResource(id = R.dimen.size_1)
            )
        val viewModelUi = SmallPartActivity.getViewModelOf(activity)
        // observeAsState recomposes this function whenever the LiveData emits. Its value is null
        // while the LiveData holds nothing yet, and null matches neither EmptyList nor Loading, so
        // in that case it reaches SetupScreen.
        val uiState = viewModelUi.getUiState().observeAsState()
        if (uiState.value == SmallPartUIState.EmptyList)
        {
            isFooterVisible.value = false
            //not showing footer bottom sheet
            activity.EmptyListView()

        }else{
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) lets this column take all the height left after the unweighted footer
                // is measured, which keeps the bottom sheet at the bottom of the outer column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(color = colorResource(id = R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //loading other views
                    if (uiState.value == SmallPartUIState.Loading) {
                        // While loading, the spinner is placed in a Popup rather than inline, so
                        // it draws in its own window above the screen content.
                        Popup {
                            CircularProgressIndicator()
                        }
                    } else {
                        activity.SetupScreen(uiState.value, onFooterVisibility = {
                            isFooterVisible.value = it
                        })
                    }
                }
                // The bottom sheet appears only when the flag is false, and it is still held back
                // while the state is Loading.
                if (!isFooterVisible.value) {
                    val viewModel = SmallPartActivity.getViewModelOf(activity)
                    val uiViewState = viewModel.getUiState().observeAsState()
                    if (uiViewState.value !is SmallPartUIState.Loading) {
                        activity.GetFooterBottomsheet()
                    }
                }
            }
        }

        // Providing null for LocalRippleConfiguration turns off ripple indication for clickable
        // elements inside the snack bar view.
        CompositionLocalProvider(
            LocalRippleConfiguration provides null
        ) {
            GetSnackBarErrorView(
                isFooterVisible
            )
        }


    }


}
