/*
 * Draws the two-button footer of the outlet search screen and routes its clicks. The left button
 * always calls the view model's handleBackPress. The right button shows the current search text,
 * is enabled by enabledState, and hands its click to handleFooterAction. That function branches on
 * the FindOutletUIState captured when this class was built. The RowScope is captured so each
 * button can take weight(1f), splitting the row width equally. The companion functions read no
 * instance fields; everything arrives as parameters.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.thirsty.model.SmallPartData

internal class FooterRowContent(
    private val scope: RowScope,
    private val activity: FindYourOutletActivity,
    private val searchText: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val uiState: FindOutletUIState,
    private val selectedIndexState: MutableState<Int>,
) {
    /**
     * Composable, so it must run inside composition, within the Row whose scope was passed in.
     */
    @Composable
    operator fun invoke() {
        // Outlined button: black 1dp border with 5dp corners, white fill, uppercased label, and a
        // minimum height from size_54.
        GetRoundedFilledButton(
            text = stringResource(id = R.string.back_problem).uppercase(),
            modifier =
                scope
                    .run { Modifier.weight(1f) }
                    .heightIn(min = dimensionResource(id = R.dimen.size_54))
                    .border(
                        BorderStroke(1.dp, colorResource(id = R.color.black)),
                        RoundedCornerShape(5.dp),
                    ),
            contentColor = colorResource(id = R.color.black),
            backgroundColor = colorResource(id = R.color.white),
            enabled = true,
            paddings =
                Modifier.wrapContentSize()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_8),
                        vertical = dimensionResource(id = R.dimen.size_12),
                    ),
            typeFace = FontWeight.Medium,
            fontSize = 14.sp,
            buttonElevation =
                ButtonDefaults.elevation(
                    dimensionResource(id = R.dimen.size_0),
                    dimensionResource(id = R.dimen.size_0),
                ),
            onClickListener = {
                retrySearch(activity = activity)
            },
        )
        // Keeps padding_16 of space between the two half-width buttons.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.padding_16)))
        // Label comes straight from searchText, so changing that state relabels the button on
        // recomposition.
        GetRoundedFilledButton(
            text = searchText.value,
            modifier =
                scope
                    .run { Modifier.weight(1f) }
                    .heightIn(min = dimensionResource(id = R.dimen.size_54)),
            contentColor = colorResource(id = R.color.white),
            backgroundColor =
                if (searchText.value == activity.getString(R.string.tryAgain)) {
                    // A label equal to the tryAgain string keeps a black fill even when
                    // enabledState is false. Other labels are black only when enabled.
                    colorResource(id = R.color.black)
                } else if (enabledState.value) {
                    colorResource(id = R.color.black)
                } else {
                    // Grey appears only for a label other than tryAgain while the button is
                    // disabled.
                    colorResource(id = R.color.mc_grey_8)
                },
            enabled = enabledState.value,
            paddings =
                Modifier.wrapContentSize()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_8),
                        vertical = dimensionResource(id = R.dimen.size_12),
                    ),
            typeFace = FontWeight.Medium,
            fontSize = 14.sp,
            buttonElevation =
                ButtonDefaults.elevation(
                    dimensionResource(id = R.dimen.size_0),
                    dimensionResource(id = R.dimen.size_0),
                ),
        ) {
            // Trailing lambda is the click handler. It passes the state snapshot held by this
            // instance and the live selected-index state.
            handleFooterAction(
                state = uiState,
                activity = activity,
                selectedIndex = selectedIndexState,
            )
        }
    }

    companion object {
        /**
         * Only delegates to the view model; the activity itself is not changed here.
         */
        fun retrySearch(activity: FindYourOutletActivity) {
            (activity.getActivityViewModel()).handleBackPress()
        }

        /**
         * Branches on the runtime type of the state. The first matching case wins, and each click
         * performs exactly one action.
         */
        fun handleFooterAction(
            state: FindOutletUIState,
            activity: FindYourOutletActivity,
            selectedIndex: MutableState<Int>,
        ) {
            when {
                state is FindOutletUIState.SearchResultState -> {
                    // Requires state.selectedIndex to be a valid index into items; otherwise the
                    // index lookup throws.
                    val result = state.items[state.selectedIndex]
                    // The Canada check comes before the small-part flag, so a Canadian thirsty
                    // outlet always opens the sheet, even with the small-part feature on.
                    when {
                        result.sourceType.equals(Constants.thirstyName, ignoreCase = true) &&
                            AppUtility.isCanadaCustomer(result.outletCountry) -> {
                            // Sets the activity's sheet-open state and navigates nowhere. The
                            // source type is compared ignoring case, so differently cased values
                            // still match.
                            activity.getSheetOpenState().value = true
                        }
                        !activity.isSmallPartFeature() -> {
                            // Any thirsty source reaching here is not Canadian and gets the
                            // literal "PLANNED REQUEST"; every other source gets the view model's
                            // featureType.
                            activity.forwardEquipmentCategory(
                                result.sourceType,
                                state.items[state.selectedIndex],
                                requestTypeForThirsty =
                                    if (
                                        result.sourceType.equals(
                                            Constants.thirstyName,
                                            ignoreCase = true,
                                        )
                                    ) {
                                        "PLANNED REQUEST"
                                    } else {
                                        activity.getActivityViewModel().featureType
                                    },
                            )
                        }
                        else -> {
                            // Forwards the selected outlet first, then resets the saved small-part
                            // data to emptyData, so the forward call runs before the reset.
                            activity.forwardSmallPartsResult(
                                model = state.items[state.selectedIndex]
                            )
                            AppPreferences.getInstance().setSmallPartData(SmallPartData.emptyData)
                        }
                    }
                }
                // Uses the composable's selected-index state, not any index stored in the state
                // object.
                state is FindOutletUIState.SearchOptionUIState -> {
                    activity
                        .getActivityViewModel()
                        .onIndexSelected(selectedIndex.value)
                }
                // Takes the index from the activity's search type instead of the footer's
                // selection.
                state is FindOutletUIState.SearchAfterNoResult -> {
                    activity
                        .getActivityViewModel()
                        .onIndexSelected(activity.getSearchTypeIndex())
                }
                else -> {
                    // Every state not matched above falls back to the view model's navigation
                    // button handler.
                    activity.getActivityViewModel().onNavigationButtonClick()
                }
            }
        }
    }
}
