/*
 * Renders a step where the user picks an issue type from a scrolling list with a header, and
 * reports the pick through callbacks. ProblemTypeView draws content only when the state holds a
 * ProblemTypeUiState, then passes it to SetUpUI. SetUpUI builds the header, one ProblemTile per
 * entry and a contact dialog. A tap stores the index locally and in uiState.selectedPosition,
 * scrolls a partly hidden row into full view, and then either asks for a support contact number or
 * requests the next decision node. getColor derives tile colours from selectedPosition, the
 * feature type and whether the entry has a reason code.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.CustomAlertDialog
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.extensions.filterVisibleItems
import com.sydenex.android.cep.myCoke.model.uimodels.ProblemType
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ProblemTypeUiState

import kotlinx.coroutines.launch

@Composable
fun ProblemTypeView(
    state: State<ServiceUiState?>,
    supportContactNumberState: State<String?>,
    featureType: String,
    onCloseClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    callback: (ProblemTypeClick) -> Unit
) {
    // Null or any other ServiceUiState subtype falls through the safe cast, so nothing is drawn
    // for it.
    val uiState: ServiceUiState? = state.value
    (uiState as? ServiceUiState.ProblemTypeUiState)?.let {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SetUpUI(
                uiState = it,
                supportContactNumber = supportContactNumberState.value,
                featureType = featureType,
                onCloseClick = onCloseClick,
                onPhoneNumberClick = onPhoneNumberClick,
                callback = callback
            )
        }
    }
}

@Composable
fun SetUpUI(
    uiState: ProblemTypeUiState,
    supportContactNumber: String?,
    featureType: String,
    onCloseClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    callback: (ProblemTypeClick) -> Unit
) {

    val scope = rememberCoroutineScope()

    //Initial list state to capture values from the issue type list
    val lazyListState = rememberLazyListState()

    // Converts the 16dp margin to pixels for the current density. It is added to downward scrolls
    // so that a revealed row sits a little above the bottom edge instead of touching it.
    val paddingPixel = with(LocalDensity.current) {
        dimensionResource(R.dimen.margin_16).toPx()
    }

    // Selected item index
    val selectedIndex = remember { mutableIntStateOf(-1) }

    //Fully visible(Completely visible) items index, header excluded
    val fullyVisibleItemsIndex by remember {
        // Recomputed whenever the list layout changes. It yields the data indices of the rows that
        // are wholly on screen, or an empty list if there are none, and the tap handler uses it to
        // decide whether to scroll and by how much.
        derivedStateOf {
            lazyListState.filterVisibleItems(100f)
                .takeIf {
                    it.isNotEmpty()
                }?.toMutableList()?.filter {
                    it.key != "HEADER"
                }?.toMutableList()?.takeIf {
                    // Only the header may have been visible, leaving nothing to trim.
                    it.isNotEmpty()
                }?.apply {
                    // The last row is dropped when its bottom edge (offset plus size) lies past
                    // viewportEndOffset plus viewportStartOffset. For example, with offsets 0 and
                    // 960, a row at 900 of size 120 ends at 1020 and is treated as clipped.
                    if (last().offset + last().size > lazyListState.layoutInfo.viewportEndOffset + lazyListState.layoutInfo.viewportStartOffset)
                        removeAt(lastIndex)
                    // A first row that starts above viewportStartOffset is partly cut off at the
                    // top, so it is dropped too.
                    if (firstOrNull()?.let { it.offset < lazyListState.layoutInfo.viewportStartOffset } == true)
                        removeAt(0)
                }?.map {
                    // The header holds lazy index 0, so lazy index 3 becomes data index 2, which
                    // matches the index that itemsIndexed passes to each tile.
                    it.index - 1
                } ?: emptyList()
        }
    }
    val showDialog = remember {
        mutableStateOf(false)
    }

    LazyColumn(state = lazyListState) {
        // This key must stay equal to the string filtered out in fullyVisibleItemsIndex, or the
        // header would be counted as a data row.
        item(key = "HEADER") {

            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_16),
                    top = dimensionResource(id = R.dimen.margin_16),
                    end = dimensionResource(id = R.dimen.margin_16),
                    bottom = dimensionResource(id = R.dimen.margin_8)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //Title
                GetTextView(
                    textColor = colorResource(id = R.color.black),
                    textSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
                    textStyle = FontWeight.Medium,
                    text = stringResource(id = R.string.type_of_issue)
                )

                //Type of issue
                GetTextView(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
                    text = if (uiState.breadCrumb.isNotEmpty()) {
                        // Shows the breadcrumb path when there is one, otherwise a prompt to pick
                        // an issue type.
                        uiState.breadCrumb
                    } else {
                        stringResource(id = R.string.select_issue_type)
                    },
                    textColor = colorResource(id = R.color.black),
                    textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    textStyle = FontWeight.Medium,
                    lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
                )
            }

        }

        // No item keys are given, so rows are identified by position. The index here is the data
        // index, without the header offset.
        uiState.problemTypeList.problemType.let { problemTypeList ->
            itemsIndexed(
                problemTypeList,
            ) { index: Int, item: ProblemType ->
                ProblemTile(
                    type = item,
                    index = index,
                    uiState = uiState,
                    color = getColor(
                        index = index,
                        uiState = uiState,
                        type = ColorType.Background,
                        featureType = featureType
                    ),
                    selected = selectedIndex.intValue == index,
                    onClick = { pos ->
                        selectedIndex.intValue = pos
                        scope.launch {
                            // Reads the current derived value inside the coroutine. A row that is
                            // already wholly visible causes no scroll.
                            if (index !in fullyVisibleItemsIndex) {
                                // Current visible items
                                val currentLayoutInfo =
                                    lazyListState.layoutInfo.visibleItemsInfo

                                // When data row 0 is not the first fully visible row, this is how
                                // far the first visible lazy item (possibly the header) sticks out
                                // above the viewport start. For example, a start of 0 and an item
                                // offset of -40 gives 40, and maxOf keeps the value from going
                                // negative.
                                val firstItemCroppedOffset =
                                    if (fullyVisibleItemsIndex.firstOrNull() != 0) {
                                        //Calculate First item Cropped offset Value to adjust scroll screen
                                        maxOf(
                                            0,
                                            lazyListState.layoutInfo.viewportStartOffset - currentLayoutInfo[0].offset
                                        )
                                    } else {
                                        // Row 0 is fully visible, so no upward correction is
                                        // needed.
                                        0
                                    }
                                //Compute Last item Cropped offset Value to adjust scroll screen
                                val lastItemCroppedOffset = if (fullyVisibleItemsIndex.lastOrNull() != index
                                    && fullyVisibleItemsIndex.lastOrNull() != uiState.problemTypeList.problemType.size)
                                {
                                    // Measures how far the last visible item runs past
                                    // viewportEndOffset. For example, an offset of 900, a size of
                                    // 120 and an end of 960 give 60, and the value is clamped at 0
                                    // when nothing overhangs.
                                    maxOf(
                                        0,
                                        currentLayoutInfo[currentLayoutInfo.size - 1].offset + currentLayoutInfo[currentLayoutInfo.size - 1].size - lazyListState.layoutInfo.viewportEndOffset
                                    )
                                } else 0

                               // Scrolls up by the top crop only when the tapped row sits directly
                               // above the first fully visible one. Otherwise it scrolls down by
                               // the bottom crop plus the padding. For example, with rows 3 to 7
                               // fully visible and a top crop of 40, tapping row 2 gives -40.
                               // Tapping row 8 with a bottom crop of 60 and 48px of padding gives
                               // 108.
                               val pixelToScroll =
                                   if (firstItemCroppedOffset > 0 && index == fullyVisibleItemsIndex.firstOrNull()?.minus(1)) {
                                       -firstItemCroppedOffset.toFloat()
                                   } else {
                                       lastItemCroppedOffset + paddingPixel
                                   }
                                // animateScrollBy suspends until the animation ends, which is why
                                // it runs inside the remembered coroutine scope.
                                lazyListState.animateScrollBy(pixelToScroll)
                            }
                        }
                        uiState.selectedPosition = index
                        val problemType = uiState.problemTypeList.problemType[index]
                        if (problemType.reasonCode?.reasonCode?.lowercase()?.contains("contact_support") == true &&
                            Utility.isThirsty(featureType).not()
                        ) {
                            //Request the support contact number
                            callback(ProblemTypeClick.GetSupportContactNumber)
                        } else {
                            // This branch is reached unless the entry's reason code contains
                            // contact_support in any letter case and
                            // Utility.isThirsty(featureType) is false. The next node is requested
                            // with the entry's value as parent id. A missing reason code is sent
                            // as an empty string.
                            callback(
                                ProblemTypeClick.GetNextNode(
                                    parentDecisionId = problemType.value,
                                    label = problemType.label,
                                    chosenEquipment = uiState.equipmentType,
                                    equipmentValue = uiState.equipmentValue,
                                    selectedProblemPosition = index,
                                    reasonCode = problemType.reasonCode?.reasonCode.orEmpty()
                                )
                            )

                        }
                    },
                )
            }
        }
    }

    when {
        // This runs on every composition. Once a non-null number arrives the flag becomes true,
        // and nothing in this function sets it back to false. Even an empty number opens the
        // dialog.
        supportContactNumber != null -> {
            showDialog.value = true
        }
        else -> Unit
    }

    if (showDialog.value) {
        // A non-empty number is placed in the title. An empty one uses the generic title, and the
        // dialog then gets an empty contact number through orEmpty.
        CustomAlertDialog(
            title = if (supportContactNumber?.isNotEmpty() == true) {
                stringResource(id = R.string.contact_us_problem_type, supportContactNumber)
            } else {
                stringResource(id = R.string.empty_contact_us_problem_type)
            },
            contactNumber = supportContactNumber.orEmpty(),
            onPhoneClick = onPhoneNumberClick,
            onCancel = onCloseClick
        )
    }
}

/**
 * Border is always dusty grey. For the selected row, Background becomes gallery grey and Text
 * becomes white whenever Utility.isPlannedRequest(featureType) is true, or, when it is false, only
 * if the entry's reason code is non-empty. Every other case is a white background with black text.
 * Only the selected row reaches the list lookup by index.
 */
@Composable
fun getColor(
    index: Int,
    uiState: ProblemTypeUiState,
    type: ColorType,
    featureType: String,
) = when (type) {
    ColorType.Border -> colorResource(id = R.color.gray_dusty)
    ColorType.Background -> if(Utility.isPlannedRequest(featureType) && uiState.selectedPosition == index) {
        colorResource(id = R.color.mc_grey_gallery)
    } else {
        if(uiState.selectedPosition == index){
            if (uiState.problemTypeList.problemType[index].reasonCode?.reasonCode.isNullOrEmpty().not()){
                colorResource(id = R.color.mc_grey_gallery)
            } else {
                colorResource(id = R.color.white)
            }
        } else {
            colorResource(id = R.color.white)
        }
    }
    ColorType.Text -> if(Utility.isPlannedRequest(featureType) && uiState.selectedPosition == index) {
        colorResource(id = R.color.white)
    } else {
        if(uiState.selectedPosition == index){
            if (uiState.problemTypeList.problemType[index].reasonCode?.reasonCode.isNullOrEmpty().not()) {
                colorResource(id = R.color.white)
            } else {
                colorResource(id = R.color.black)
            }
        } else {
            colorResource(id = R.color.black)
        }
    }
}

/**
 * Draws one full-width row: a radio button checked from uiState.selectedPosition, the entry label,
 * and a thin divider. A tap on the row or on the radio button reports the same index.
 */
@Composable
fun ProblemTile(
    type: ProblemType,
    index: Int,
    uiState: ProblemTypeUiState,
    color: Color,
    selected: Boolean,
    onClick: (Int) -> Unit,
) {
    val solidColor =
        Modifier
            .fillMaxWidth()
            .background(color)
    // Remembered so the clickable keeps one interaction source across recompositions. With
    // indication set to null, a press shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Column(
        modifier =
        solidColor.clickable(interactionSource = interactionSource, indication = null, onClick = { onClick(index) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
            Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.margin_16),
                vertical = dimensionResource(id = R.dimen.margin_16)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed at 24dp square. The two colour arguments go to RadioButtonDefaults.colors
            // positionally, as the selected and unselected colours.
            RadioButton(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_24))
                    .width(dimensionResource(id = R.dimen.size_24)),
                selected = uiState.selectedPosition == index,
                onClick = { onClick(index) },
                colors = RadioButtonDefaults.colors(colorResource(R.color.black),colorResource(R.color.dark_black)),
            )
            Column {
                Text(
                    text = type.label,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_16)),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    fontFamily = defaultFontFamily,
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                )
            }
        }
        // A half-size divider drawn under every row, including the last.
        Spacer(
            modifier =
            Modifier
                .height(dimensionResource(id = R.dimen.size_0_5))
                .fillMaxWidth()
                .background(colorResource(R.color.secondary_gray_50)),
        )
    }
}
