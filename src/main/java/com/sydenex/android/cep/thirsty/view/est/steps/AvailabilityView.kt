/*
 * Builds the availability step of a request form: a row of weekday toggles, a From and a To time
 * dropdown, a timezone line and a 24/7 checkbox. All choices are written straight into the shared
 * ServiceUiState.AvailabilityUiState, both from click handlers and as side effects during
 * composition. The selected-days map held by ShowAvailabilityUi is the same object as
 * uiState.daysAvailable, so a write through either name changes both. Choosing a From time reports
 * its slot index through selectedTime and resets the To time. validate() runs after every
 * composition of the form, once these writes are done.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.GetBodyHeaderText
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

/**
 * Entry point of the step. It shows the form only when the state currently holds an
 * AvailabilityUiState. For any other state, or null, it shows an empty padded column.
 */
@Composable
fun AvailabilityView(
    state: State<ServiceUiState?>,
    toTime: State<List<String>>,
    fromTimeSlots: () -> SnapshotStateList<String>,
    slotCount: Int = 0,
    featureType: String,
    selectedTime:(Int?) -> Unit,
    validate:() -> Unit,
) {
    // A safe cast, so a state of another step type gives null instead of throwing.
    val uiState = state.value as? ServiceUiState.AvailabilityUiState
    // The outer column scrolls vertically, so the whole form stays reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                // The form is drawn only for the availability state. If the cast gave null, this
                // inner column stays empty.
                uiState?.let {
                //-------------availability selection----------------//
                ShowAvailabilityUi(
                    it,
                    toTime,
                    fromTimeSlots,
                    selectedTime,
                    slotCount,
                    featureType,
                    validate
                )
            }
        }
    }
}



/**
 * Shows the 24/7 checkbox with its label. Toggling it resets the day map and both times through
 * onCheckedChanged.
 */
@Composable
fun AvailableCheckBox(
    isTwentyFourSevernChecked: MutableState<Boolean>,
    uiState: ServiceUiState.AvailabilityUiState,
    fromLabel: String,
    toLabel: String,
    daysButtonList: HashMap<String, Int>,
) {
    // Vertical gap between the timezone line and the checkbox row.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.margin_32))
            .background(color = colorResource(id = R.color.white))
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The change handler is remembered and keyed on every value it captures, so it is rebuilt
        // only when one of them changes.
        Checkbox(
            checked = isTwentyFourSevernChecked.value,
            onCheckedChange = remember(isTwentyFourSevernChecked,daysButtonList,uiState,fromLabel,toLabel) {{
                    // isChecked is the new checkbox value that the Checkbox passes in.
                    isChecked ->
                onCheckedChanged(
                    isTwentyFourSevernChecked,
                    daysButtonList,
                    uiState,
                    fromLabel,
                    toLabel,
                    isChecked,
                )
            }},
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.size_24))
                .height(dimensionResource(id = R.dimen.size_24)),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.black),
                uncheckedColor = colorResource(id = R.color.black),
                checkmarkColor = colorResource(id = R.color.white),
            ),
        )
        // Label of the checkbox, shown to the right of the box with a 16-unit start gap.
        GetTextView(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_16)),
            text =stringResource(id = R.string.available_24_7),
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp
        )
    }
}

/**
 * Applies a 24/7 toggle. In both directions it empties the days and puts back the placeholder
 * From/To labels. When the box is checked, the next composition of ShowAvailabilityUi fills all
 * days and the full time range again.
 */
private fun onCheckedChanged(
    isChecked: MutableState<Boolean>,
    daysButtonList: HashMap<String, Int>,
    uiState: ServiceUiState.AvailabilityUiState,
    fromLabel: String,
    toLabel: String,
    newCheckedState: Boolean,
) {
    // Setting the remembered state triggers recomposition of the form that shares this state.
    isChecked.value = newCheckedState
    // Clears the local reference and then the uiState map. In ShowAvailabilityUi both names point
    // to the same map.
    daysButtonList.clear()
    (uiState.daysAvailable as HashMap<String, Int>).clear()
    // Passed by position, so only startTime is set and endTime is left alone.
    setTimeValues(uiState, fromLabel)
    // Passed by name, so only endTime is set. Together with the line above, both times go back to
    // their labels.
    setTimeValues(uiState, defaultToText = toLabel)
    // Stored last, after the times are reset, so the state never holds the new flag together with
    // the old times.
    uiState.isTwentyFourSeven = newCheckedState
}

/**
 * Assigns only the arguments that are not null. A call with just fromValue leaves endTime as it
 * was, and the reverse holds for defaultToText.
 */
fun setTimeValues(uiState: ServiceUiState.AvailabilityUiState, fromValue: String? = null, defaultToText: String? = null) {
    if (fromValue != null) uiState.startTime = fromValue
    if (defaultToText != null) uiState.endTime = defaultToText
}

/**
 * A read-only field made from the selected text and a clock icon. It opens a list of items. The
 * field's look, including its background, comes entirely from textStyle.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownMenu(
    items: List<String>,
    textStyle: TextStyle,
    isActive: Boolean,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    selectedTextValue: String,
    onTextValueChange: (String) -> Unit,
) {
    // 16-unit gap above each dropdown.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.padding_16))
    )
    // Forwards the box's expand requests to the caller. The caller decides whether the menu may
    // open, because expanded is controlled from outside.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = remember(onExpandedChange) { { onExpandedChange(it) } },
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The bordered field. Its fill colour comes from textStyle.background, so enabled and
        // disabled fields differ in background as well as in text colour.
        Box(
            modifier = Modifier
                .border(
                    dimensionResource(id = R.dimen.size_1),
                    colorResource(id = R.color.spanish_gray),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_4))
                )
                .background(color = textStyle.background)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Selected value with clock icon
            Row(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_8)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the current value, or the From/To placeholder when nothing is chosen.
                Text(selectedTextValue, style = textStyle)
                // The weighted spacer takes the free width and pushes the clock icon to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                // The icon is black only when the caller marks the field active. Otherwise it uses
                // the muted gray.
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = "clock_icon",
                    tint = if (isActive) {
                        // Active tint.
                        colorResource(id = R.color.black)
                    } else {
                        // Inactive tint, used while the field cannot be opened.
                        colorResource(id = R.color.secondary_gray_50)
                    }
                )
            }
        }

        // Dropdown menu
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = remember(onExpandedChange) { { onExpandedChange(false) } },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Selecting an item goes to onTextValueChange, and the dismiss callback is passed
            // along with the current selection.
            DropdownMenuItemsContent(
                items = items,
                onSelect = onTextValueChange,
                onDismiss = onExpandedChange,
                selected = selectedTextValue
            )
        }
    }
}


/**
 * Lays out the whole availability form and keeps uiState in step with it. The 24/7 flag, the day
 * map and both times are adjusted during composition before they are drawn, and validate() is
 * called last.
 */
@Composable
fun ShowAvailabilityUi(
    uiState: ServiceUiState.AvailabilityUiState,
    toTime: State<List<String>>,
    fromTimeSlots: () -> SnapshotStateList<String>,
    selectedTime:(Int?) -> Unit,
    slotCount:Int = 0,
    featureType: String,
    validate:() -> Unit,
) {
    // Day names are used both as map keys and, through their first three letters, as button
    // labels.
    val daysOfWeek = Constants.getWeekdayNames()
    // Seeded once from uiState. Later changes come from the checkbox and the day buttons.
    val isTwentyFourSevenChecked = remember { mutableStateOf(uiState.isTwentyFourSeven) }
    // A cast, not a copy. daysButtonList and uiState.daysAvailable are one map for the whole
    // lifetime of this composable.
    val daysButtonList = remember { uiState.daysAvailable as HashMap<String, Int> }
    // The full From list. Its first and last entries define the 24/7 range.
    val fromTime =fromTimeSlots()
    // Only the first slotCount entries are offered in the From dropdown. The default of 0 gives an
    // empty list, and a count above the size keeps every entry.
    val limitedSlots = fromTime.take(slotCount)
    // Maps each offered slot to its position. For example, ["9:00","10:00","11:00"] with slotCount
    // 2 gives {9:00→0, 10:00→1}. If a slot repeats, toMap keeps the last index.
    val timeToIndexMap = limitedSlots.mapIndexed { index, time -> time to index }.toMap()
    // Placeholder texts. Times equal to these labels mean that no time has been chosen.
    val fromLabel = stringResource(id = R.string.from)
    val toLabel = stringResource(id = R.string.to)

    // Open flags for the two menus. They are kept across recompositions.
    val isFromDropdownOpen = remember { mutableStateOf(false) }
    val isToDropdownOpen = remember { mutableStateOf(false) }
    GetBodyHeaderText(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
        text = stringResource(id = R.string.availability),
        fontWeight = FontWeight.Medium
    )
    // When either Utility check accepts featureType, the helper text uses the technician wording.
    // Otherwise it uses the general wording.
    GetTextView(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
        text = if (Utility
                .isEst(featureType) || Utility.isGuestEst(featureType)
        ) {
            stringResource(id = R.string.best_time_to_contact_you_for_technician)
        } else {
            stringResource(id = R.string.best_time_to_contact_you)
        },
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        color = colorResource(id = R.color.gray_70)
    )
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding_8))
            .height(dimensionResource(id = R.dimen.size_1))
            .background(color = colorResource(id = R.color.mc_grey_silver))
    )
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.margin_32))
            .background(color = colorResource(id = R.color.white))
    )

    //----------- days for selection -----------//
    GetTextView(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
        text = stringResource(id = R.string.select_best_days),
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        color = colorResource(id = R.color.gray_70)
    )
    // One square button per weekday. Each button has weight 1, so together they fill the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each iteration remembers its own isSelected. This relies on the number of days, and so
        // the call order, staying the same.
        for (i in daysOfWeek.indices) {
            // Initial selection is taken from whether the day is already in the map.
            val isSelected = remember { mutableStateOf(daysButtonList.containsKey(daysOfWeek[i])) }
            // While 24/7 is on, every day is put into the map with its index and shown as
            // selected, on each composition.
            if (isTwentyFourSevenChecked.value) {
                // Both this line and the uiState write below fill the same map. The second write
                // is redundant but harmless.
                daysButtonList[daysOfWeek.get(i)] = i
                isSelected.value = true
                (uiState.daysAvailable as HashMap<String, Int>)[daysOfWeek.get(i)] = i
            } else if (!isTwentyFourSevenChecked.value && daysButtonList.isEmpty()) {
                // After the 24/7 reset empties the map, each button's remembered selection is
                // cleared here as well.
                isSelected.value = false
            }


            // A tap on any day turns 24/7 off. If all 7 days and the full first-to-last slot range
            // are still set, the times go back to their labels. The day is then toggled in the
            // map. For example, with 24/7 on, tapping a day leaves 6 days and shows the From/To
            // placeholders.
            OutlinedButton(
                onClick = {
                    isTwentyFourSevenChecked.value = false
                    uiState.isTwentyFourSeven = false
                    if (daysButtonList.size == 7 && uiState.startTime == fromTime.get(0) && uiState.endTime == fromTime.last()) {
                        // Only the exact 24/7 range is reset. Times the user picked by hand are
                        // kept.
                        setTimeValues(uiState, fromValue = fromLabel, defaultToText = toLabel)
                    }
                    if (uiState.daysAvailable.containsKey(daysOfWeek[i])) {
                        (uiState.daysAvailable as HashMap<String, Int>).remove(daysOfWeek[i])
                        // Same map as the line above, so this second removal finds nothing.
                        daysButtonList.remove(daysOfWeek[i])
                    } else {
                        (uiState.daysAvailable as HashMap<String, Int>)[daysOfWeek[i]] = i
                        // Stores the day with its weekday index as the value.
                        daysButtonList[daysOfWeek[i]] = i
                    }
                    isSelected.value = !isSelected.value
                },
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(dimensionResource(id = R.dimen.padding_4)),
                contentPadding = PaddingValues(0.dp, 0.dp),
                border = BorderStroke(dimensionResource(R.dimen.size_0_5), colorResource(R.color.black)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isSelected.value)
                        colorResource(id = R.color.black) else colorResource(id = R.color.mc_grey_gallery),
                    disabledBackgroundColor = colorResource(id = R.color.black),
                    disabledContentColor = colorResource(id = R.color.white)
                ),
            ) {
                // The button shows the first three characters of the day name. The name must be at
                // least three characters long, or substring throws.
                GetTextView(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_4)),
                    text = daysOfWeek[i].substring(0, 3),
                    fontSize = dimensionResource(id = R.dimen.font_size_10).value.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    color = if (isSelected.value || isTwentyFourSevenChecked.value)
                        colorResource(id = R.color.white)
                    else colorResource(id = R.color.black)
                )
            }
        }
    }
    // Gap between the days row and the time-window section.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.margin_32))
            .background(color = colorResource(id = R.color.white))
    )

    //----------- time drop down menu ---------//

    GetTextView(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
        text = stringResource(id = R.string.choose_time_window),
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        color = colorResource(id = R.color.gray_70)
    )

    // A delegated local, so each read, including the ones inside the remembered lambda below,
    // returns the current value of isFromDropdownOpen.
    val isDropdownOpen by isFromDropdownOpen
    // Decides the From text and writes it back to uiState. With 24/7 it is the first slot. With no
    // days it is the From label. Otherwise it is the stored start time.
    val selectedFromText: String = if (isTwentyFourSevenChecked.value) {
        // Keeps uiState.startTime equal to what is shown while 24/7 is on.
        setTimeValues(uiState, fromValue = fromTime.get(0))
        fromTime.get(0)
    } else if (daysButtonList.size == 0) {
        // With no days selected, any earlier start time is dropped back to the label.
        setTimeValues(uiState, fromValue = fromLabel)
        uiState.startTime
    } else {
        uiState.startTime
    }

    //-------------drop down menu time from ---------//


    val fromTextStyle = getFromTextStyle(daysButtonList.size > 0, isTwentyFourSevenChecked.value)
    // The From menu lists only the limited slots. It is active only when at least one day is
    // chosen and 24/7 is off.
    DropdownMenu(
        items = limitedSlots,
        textStyle = fromTextStyle,
        isActive = !isTwentyFourSevenChecked.value && daysButtonList.size > 0,
        expanded = isDropdownOpen,
        onExpandedChange = remember(daysButtonList) {
            { expanded ->
                isFromDropdownOpen.value =
                    !isTwentyFourSevenChecked.value && daysButtonList.size != 0 && !isDropdownOpen
            }
        },
        selectedTextValue = selectedFromText,
        onTextValueChange = remember(uiState, selectedTime, timeToIndexMap, toLabel) {
            { value ->
                if (uiState.startTime != value) {
                    // Runs only when the value changes, so picking the current time again does not
                    // reset the To time.
                    setTimeValues(uiState, fromValue = value)
                    // Reports the index of the chosen slot. The result is null if the value is not
                    // among the limited slots.
                    selectedTime(timeToIndexMap[value])
                    // A new start makes the old end time invalid, so the To field goes back to its
                    // label.
                    uiState.endTime = toLabel
                }
            }
        }
    )




    //-------------drop down menu time to ---------//

    val toList = toTime.value
    // Also delegated, so the To open-handler reads the current open state each time it runs.
    val isToDropdownOpenValue by isToDropdownOpen
    // Decides the To text and stores it in uiState. With 24/7 it is the last slot of the full
    // list. If no start time is chosen it is the To label. Otherwise it is the stored end time.
    val selectedToTextValue = when {
        isTwentyFourSevenChecked.value -> {
            (uiState).endTime = fromTime.last()
            fromTime.last()
        }

        // Without a From time, the end time is forced back to the label.
        uiState.startTime == fromLabel -> {
            (uiState).endTime = toLabel
            uiState.endTime
        }

        else -> {
            (uiState).endTime
        }
    }

    // Styled as enabled only once a start time is chosen and 24/7 is off.
    val toTextStyle = getToTextStyle(uiState, isTwentyFourSevenChecked.value, fromLabel)
    // The To list comes from the toTime state. Opening it follows the same toggle rule as From,
    // but is gated on a chosen start time instead of on selected days.
    DropdownMenu(
        items = toList,
        textStyle = toTextStyle,
        isActive = !isTwentyFourSevenChecked.value && uiState.startTime != fromLabel,
        expanded = isToDropdownOpenValue,
        onExpandedChange = remember(uiState,fromLabel) {
            { expanded ->
                isToDropdownOpen.value =
                    uiState.startTime != fromLabel && !isTwentyFourSevenChecked.value && !isToDropdownOpenValue
            }
        },
        selectedTextValue = selectedToTextValue,
        onTextValueChange = remember(uiState) {
            { value ->
                (uiState).endTime = value
            }
        }
    )


    //--------------time zone ------------//
    TimezoneSpannableText(uiState.timeZone)

    //--------------availability click listener ------------//
    AvailableCheckBox(isTwentyFourSevenChecked, uiState, fromLabel, toLabel, daysButtonList)

    // Called after every composition, once all the composition-time writes to uiState above are
    // done.
    validate()
}

/**
 * Draws the timezone on one line: the muted label followed by the black timezone value.
 */
@Composable
fun TimezoneSpannableText(timezone: String) {
    val timezoneText = stringResource(id = R.string.timezone)
    // The leading space separates the value from the label text.
    val timezoneCityText = " $timezone"

    // Both spans share size, weight and font. They differ only in colour.
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.secondary_gray_50),
                fontSize = dimensionResource(id = R.dimen.font_size_10).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily()
            )
        ) {
            append("$timezoneText")
        }
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.black),
                fontSize = dimensionResource(id = R.dimen.font_size_10).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily()
            )
        ) {
            append(timezoneCityText)
        }
    }

    // 16-unit gap above the timezone line.
    Text(
        text = annotatedString,
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_16))
    )
}

/**
 * The Boolean named daysButtonList means that at least one day is selected. The style is enabled
 * only when that holds and 24/7 is off.
 */
@Composable
fun getFromTextStyle(daysButtonList: Boolean, isTwentyFourSevenChecked: Boolean = false): TextStyle {
    // Enabled: black text on white. Disabled: dusty gray text on the gallery gray. DropdownMenu
    // also uses the background for the field fill.
    return TextStyle(
        color = if (daysButtonList && !isTwentyFourSevenChecked) {
            colorResource(id = R.color.black)
        } else {
            colorResource(id = R.color.gray_dusty)
        },
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily(),
        background = if (daysButtonList && !isTwentyFourSevenChecked) {
            colorResource(id = R.color.white)
        } else {
            colorResource(id = R.color.mc_grey_gallery)
        },
        lineHeight =  dimensionResource(id = R.dimen.font_size_24).value.sp,
    )
}

/**
 * The To field is enabled only when startTime is no longer the From label and 24/7 is off,
 * matching the isActive rule used for the To menu.
 */
@Composable
fun getToTextStyle(uiState: ServiceUiState.AvailabilityUiState, isTwentyFourSevenChecked: Boolean, fromLabel: String): TextStyle {
    // Same colour pairs as the From style, so the two fields look alike in each state.
    return TextStyle(
        color = if (uiState.startTime != fromLabel && !isTwentyFourSevenChecked) {
            colorResource(id = R.color.black)
        } else {
            colorResource(id = R.color.gray_dusty)
        },
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily(),
        background = if (uiState.startTime != fromLabel && !isTwentyFourSevenChecked) {
            colorResource(id = R.color.white)
        } else {
            colorResource(id = R.color.mc_grey_gallery)
        },
        lineHeight = dimensionResource(id = R.dimen.font_size_24).value.sp,
    )
}
