/*
 * Renders a Compose step where the user picks one problem type for a service request, and turns
 * that pick into a RequestTypeClick for the caller. RequestTypeView draws only when the state
 * holds a RequestTypeUiState and passes it on to SetUpRequest. SetUpRequest builds a LazyColumn
 * with a spacer header followed by one RequestProblemTile per problem type. Tapping an enabled
 * tile writes its index into the shared uiState.selectedPosition, scrolls the tile fully into view
 * and picks a callback from the resolved category and the reason code. A non-null support contact
 * number opens an alert dialog whose buttons go to onPhoneNumberClick and onCloseClick.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.CustomAlertDialog
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.extensions.filterVisibleItems
import com.sydenex.android.cep.myCoke.model.uimodels.ProblemType
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

import kotlinx.coroutines.launch

/**
 * Draws one row with a radio mark, a label and a divider line. Both the grey highlight and the
 * radio's selected state come from comparing uiState.selectedPosition with index, so a tile
 * redraws as selected once selectedPosition is written.
 */
@Composable
private fun RequestProblemTile(
    problemType: ProblemType,
    index: Int,
    uiState: ServiceUiState.RequestTypeUiState,
    isSelectedItem: Boolean,
    onSelectionChanged: (Int) -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (uiState.selectedPosition == index) {
                    colorResource(id = R.color.mc_grey_gallery)
                } else {
                    colorResource(id = R.color.white)
                },
            )
            .clickable(
                interactionSource = remember {
                    // Because indication is null, a tap shows no ripple, and the grey background
                    // of the selected row is the only visual feedback.
                    MutableInteractionSource()
                },
                indication = null,
            ) {
                // Taps on disabled problem types do nothing; those rows still draw, with grey text
                // and a grey radio border.
                if (problemType.isEnable) {
                    onSelectionChanged(index)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.margin_16),
                    vertical = dimensionResource(R.dimen.margin_16),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick set to null the radio takes no taps itself and only mirrors the
            // selection, so the whole row's clickable handles input.
            RadioButton(
                modifier =
                Modifier
                    .height(dimensionResource(R.dimen.size_24))
                    .width(dimensionResource(R.dimen.size_24)),
                selected = (uiState.selectedPosition == index),
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.black),
                    unselectedColor = if (problemType.isEnable) {
                        colorResource(R.color.dark_black)
                    } else {
                        colorResource(R.color.gray_dusty)
                    },
                ),
                onClick = null,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = problemType.label,
                    color = if (problemType.isEnable) {
                        colorResource(id = R.color.black)
                    } else {
                        colorResource(id = R.color.gray_dusty)
                    },
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    modifier = Modifier.padding(
                        start = dimensionResource(
                            R.dimen.margin_16,
                        ),
                    ),
                )
            }
        }

        // A half-unit-high grey strip that works as the divider under each row.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.size_0_5))
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.secondary_gray_50)),

            )
    }
}

/**
 * For a null state or any other ServiceUiState subtype, this emits nothing.
 */
@Composable
fun RequestTypeView(
    state: State<ServiceUiState?>,
    supportContactNumberState: State<String?>,
    featureType: String,
    onCloseClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    callback: (RequestTypeClick) -> Unit,
) {
    val value = state.value
    if (value is ServiceUiState.RequestTypeUiState) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SetUpRequest(
                value,
                supportContactNumberState.value,
                featureType,
                onCloseClick,
                onPhoneNumberClick,
                callback,
            )
        }
    }
}

@Composable
fun SetUpRequest(
    uiState: ServiceUiState.RequestTypeUiState,
    getSupportContactNumber: String?,
    featureType: String,
    onCloseClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    callback: (RequestTypeClick) -> Unit,

    ) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Converted to pixels because animateScrollBy works in pixels. It is added as a margin below a
    // tile when scrolling down.
    val paddingPixel = with(LocalDensity.current) {
        (dimensionResource(R.dimen.margin_16)).toPx()
    }
    // Indices of the problem types that are completely inside the viewport
    val fullyVisible by remember {
        // Recomputed only when the list layout it reads changes, so the selection handler can
        // check visibility cheaply.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = listState.filterVisibleItems(100f)
            // When the only visible item is the header at index 0, or nothing is visible, no
            // problem type counts as fully visible.
            if (visibleItems.none { it.index != 0 }) {
                emptyList<Int>()
            } else {
                val fullyVisibleItems = visibleItems.toMutableList()
                    .filter { it.index != 0 }
                    .toMutableList()
                val lastItem = fullyVisibleItems.last()
                // For example, a start offset of 0 and an end offset of 800 give 800. A last tile
                // at offset 760 with size 80 ends at 840, so it is clipped and dropped. Only the
                // first and last entries are checked this way.
                val viewportLimit = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
                if (lastItem.offset + lastItem.size > viewportLimit) {
                    fullyVisibleItems.removeAt(fullyVisibleItems.lastIndex)
                }
                val firstItem = fullyVisibleItems.firstOrNull()
                // A first tile whose top sits above the viewport start is clipped at the top, so
                // it is removed as well.
                if (firstItem != null && firstItem.offset < layoutInfo.viewportStartOffset) {
                    fullyVisibleItems.removeAt(0)
                }
                // List indices are shifted by one because of the header item
                fullyVisibleItems.map { it.index - 1 }
            }
        }
    }
    var selectedIndex by remember {
        mutableIntStateOf(-1)
    }

    // Runs on every recomposition, so a position already stored in uiState, for example when this
    // step is shown again, wins over the local value.
    if (uiState.selectedPosition != -1) {
        selectedIndex = uiState.selectedPosition
    }
    LazyColumn(state = listState) {
        // This header takes LazyColumn index 0, which is why visible-item indices are shifted down
        // by one above.
        item {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_16)))
        }
        itemsIndexed(uiState.problemTypeList.problemType) { index, problemType ->
            RequestProblemTile(
                problemType = problemType,
                index,
                uiState,
                isSelectedItem = selectedIndex == index,
                onSelectionChanged = { _ ->
                    selectedIndex = index
                    // Scroll the selected item fully into view
                    coroutineScope.launch {
                        // Scrolling happens only when the tapped tile is not already fully
                        // visible.
                        if (!fullyVisible.contains(index)) {
                            val layoutInfo = listState.layoutInfo
                            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
                            // Counts the pixels of the topmost visible item that are hidden above
                            // the viewport. For example, a start of 0 and an offset of -30 give
                            // 30. It is forced to 0 when the first fully visible problem type is
                            // index 0.
                            val beforeExtra =
                                if (fullyVisible.firstOrNull() != 0) Math.max(
                                    0,
                                    layoutInfo.viewportStartOffset - visibleItemsInfo[0].offset,
                                ) else 0
                            // Counts the pixels of the bottom visible item that hang past the
                            // viewport end. For example, offset 760, size 80 and end 800 give 40;
                            // adding paddingPixel of 32 gives a scroll of 72. It is 0 when the
                            // tapped index is already the last fully visible one.
                            val afterExtra = if (fullyVisible.lastOrNull() != index &&
                                fullyVisible.lastOrNull() != uiState.problemTypeList.problemType.size
                            ) Math.max(
                                0,
                                (visibleItemsInfo[visibleItemsInfo.size - 1].offset + visibleItemsInfo[visibleItemsInfo.size - 1].size) - layoutInfo.viewportEndOffset,
                            ) else 0
                            var scrollItem: Float =
                                (afterExtra + paddingPixel)
                            // When the top is clipped and the tapped tile sits just above the
                            // first fully visible one, the list scrolls up instead. For example,
                            // with fullyVisible [3, 4, 5], tapping 2 with beforeExtra 30 scrolls
                            // by -30.
                            if (beforeExtra > 0 && index == fullyVisible.firstOrNull()?.minus(1)) {
                                scrollItem = -beforeExtra.toFloat()
                            }
                            listState.animateScrollBy(
                                scrollItem,
                            )
                        }
                    }

                    uiState.selectedPosition = index
                    val requestTypeValue =
                        uiState.problemTypeList.problemType[index]
                    val categoryFeature =
                        resolveCategoryLabel(categoryFeature = requestTypeValue.categoryFeature)

                    if (!Utility.isPlannedRequest(categoryFeature)) {
                        // When Utility.isPlannedRequest rejects the label resolved from the item's
                        // category feature, only the index goes out as an equipment repair click.
                        callback(
                            RequestTypeClick.InitiateEquipmentRepair(
                                index,
                            ),
                        )
                    } else {
                        // A missing reason code becomes an empty string, so the contact_support
                        // check below is false for it.
                        val reason =
                            requestTypeValue.reasonCode?.reasonCode.orEmpty().lowercase()

                        // A planned request whose reason mentions contact_support, outside the
                        // feature type that Utility.isThirsty accepts, asks the caller for a
                        // support number instead of advancing.
                        if (reason.contains(
                                "contact_support",
                            ) && !Utility.isThirsty(featureType)
                        ) {

                            callback(RequestTypeClick.GetSupportContactNumber)
                        } else {
                            // Otherwise the next decision node is requested. The item's value
                            // serves as the parent decision id, and the equipment type and value
                            // come from uiState.
                            callback(
                                RequestTypeClick.GetNextNode(
                                    parentDecisionId = requestTypeValue.value,
                                    label = requestTypeValue.label,
                                    chosenEquipment = uiState.equipmentType,
                                    equipmentValue = uiState.equipmentValue,
                                    selectedProblemPosition = index,
                                ),
                            )
                        }
                    }
                },
            )
        }
    }

    // Remembered across recompositions. Nothing in this function sets it back to false, so once it
    // is raised the dialog stays composed and closing it depends on the callbacks.
    val showDialog = remember {
        mutableStateOf(false)
    }
    // Any non-null number raises the flag, including an empty one.
    if (getSupportContactNumber != null) {
        showDialog.value = true
    }
    if (showDialog.value) {

        // A non-empty number is formatted into contact_us_problem_type. An empty number, or a
        // number that is null again after the flag was raised, uses empty_contact_us_problem_type.
        val title = if (getSupportContactNumber != null) {
            if (getSupportContactNumber.isNotEmpty()) {
                stringResource(R.string.contact_us_problem_type, getSupportContactNumber)
            } else {
                stringResource(R.string.empty_contact_us_problem_type)
            }
        } else {
            stringResource(R.string.empty_contact_us_problem_type)
        }
        // When the number is null, the dialog receives an empty string in its place.
        CustomAlertDialog(
            title = title,
            phoneNumber = getSupportContactNumber ?: "",
            onOkClicked = onPhoneNumberClick,
            onCancelClicked = onCloseClick,
        )
    }
}


/**
 * Maps a raw category feature to the label form handed to Utility.isPlannedRequest. For example,
 * "RequestType_Reactive" gives "THIRSTY", while null or any unlisted value gives an empty string.
 */
private fun resolveCategoryLabel(categoryFeature: String?): String {
    return when (categoryFeature) {
        "RequestType_Planned" -> {
            "PLANNED REQUEST"
        }

        "RequestType_Reactive" -> {
            "THIRSTY"
        }

        else -> {
            ""
        }
    }
}
