/*
 * Renders the review-and-submit step of a service request as one vertically scrolling Compose
 * screen built from a single ReviewAndSubmitUiState. ReviewAndSubmitView can place a Yes/No phone
 * confirmation block above the read-only summary that SetUpUI stacks from outlet, equipment,
 * problem, contact and deadline sections. The phone block keeps its choice in two places: a
 * remembered isShow state that decides whether the contact card appears, and
 * uiState.selectedPosition, which the radio buttons, the card title and the number lookup read.
 * Actions go upward through onConfirmButton for the phone choice and onEditClick, which carries a
 * ReviewAndSubmitEditClick for the problem, contact and deadline sections.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.GetUser
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewAndSubmitEditClick
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Reads the string held in a MutableState, so callers compare isShow without touching .value
 * directly.
 */
private fun getStateValue(state: MutableState<String>): String {
    return state.value
}

/**
 * Writes into a MutableState; because the state is Compose state, the write schedules
 * recomposition of every composable that read it.
 */
private fun setStateValue(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Entry composable for the step: a scrolling outer column with a padded inner column, the optional
 * phone block first and the summary sections after it. featureType is passed through to SetUpUI,
 * where it picks labels and decides whether the deadline section appears.
 */
@Composable
fun ReviewAndSubmitView(
    serviceState: ServiceUiState.ReviewAndSubmitUiState,
    featureType: String,
    showPhoneFix: Boolean,
    onEditClick: (ReviewAndSubmitEditClick) -> Unit,
    onConfirmButton: (Boolean) -> Unit
) {
    // verticalScroll lets the whole step scroll as one unit, so the phone block and every summary
    // section scroll together rather than separately.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(all = dimensionResource(id = R.dimen.padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The phone block and its trailing 16 dp spacer only appear when showPhoneFix is true;
            // otherwise the summary starts right under the top padding.
            if (showPhoneFix) {
                SetUpPhoneFixModalUi(
                    onConfirmButton = onConfirmButton,
                    uiState = serviceState
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_16)))
            }
            SetUpUI(
                uiState = serviceState,
                featureType = featureType,
                onEditClick = onEditClick
            )
        }
    }
}

/**
 * Shows the Yes/No phone confirmation options and, once one is chosen,
 * the contact number that will be used.
 */
@Composable
fun SetUpPhoneFixModalUi(
    onConfirmButton: (Boolean) -> Unit,
    uiState: ServiceUiState.ReviewAndSubmitUiState
) {
    // Lays out a header, two custom radio rows for Yes and No, and, after a choice, a grey card
    // with the contact number and the confirm button content.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isShow starts as an empty string each time this composable enters composition, so the
        // card stays hidden until Yes or No is tapped here, even when uiState.selectedPosition
        // already holds a value.
        val isShow = remember { mutableStateOf("") }
        GetTextView(
            text = stringResource(id = R.string.phone_fix_header_title),
            textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
            lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
            fontWeight = FontWeight.SemiBold,
            color = colorResource(id = R.color.black_light)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_12)))
        // Yes and No sit side by side, separated by a 32 dp spacer, each as a radio circle
        // followed by its label.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clickable Box owns the tap for the Yes circle; indication = null with its
                // own interaction source removes press feedback, so only the radio fill changes.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.padding_16))
                        .height(dimensionResource(R.dimen.padding_16))
                        .background(colorResource(R.color.white), shape = CircleShape)
                        .clickable(
                            indication = null,
                            onClick = {
                                selectYesOption(
                                    uiState,
                                    onConfirmButton,
                                    isShow
                                )
                            },
                            interactionSource = remember { MutableInteractionSource() }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // onClick = null leaves the RadioButton without its own click handling, so
                    // taps fall to the enclosing Box; its selected flag comes from
                    // uiState.selectedPosition, not from isShow.
                    RadioButton(
                        selected = uiState.selectedPosition == "Yes",
                        modifier = Modifier,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(id = R.color.black),
                            unselectedColor = colorResource(id = R.color.gray_silver)
                        ),
                        onClick = null
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_8)))
                GetTextView(
                    text = stringResource(id = R.string.review_order_pickup_canister_positive),
                    textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.black_light)
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_32)))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same pattern as the Yes circle: the Box handles the tap and calls
                // selectNoOption.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.padding_16))
                        .height(dimensionResource(R.dimen.padding_16))
                        .background(colorResource(R.color.white), shape = CircleShape)
                        .clickable(
                            indication = null, onClick = {
                                selectNoOption(
                                    uiState,
                                    onConfirmButton,
                                    isShow
                                )
                            },
                            interactionSource = remember { MutableInteractionSource() }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Shows No as selected only while uiState.selectedPosition equals "No"; the
                    // radio never changes state by itself.
                    RadioButton(
                        selected = uiState.selectedPosition == "No",
                        modifier = Modifier,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(id = R.color.black),
                            unselectedColor = colorResource(id = R.color.gray_silver)
                        ),
                        onClick = null,
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_8)))
                GetTextView(
                    text = stringResource(id = R.string.review_order_pickup_canister_negative),
                    textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.black_light)
                )
            }
        }
        // The card appears only after a Yes or No tap has written isShow in this composition; an
        // empty isShow keeps it hidden.
        if (getStateValue(isShow) == "No" || getStateValue(isShow) == "Yes") {
            // Contact info card
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_12)))
            // The card gets a light grey rounded background and a 1 dp border drawn with the same
            // rounded shape, and the inner column repeats the background colour so the card
            // surface matches.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.light_grey_white),
                        RoundedCornerShape(dimensionResource(R.dimen.margin_8))
                    )
                    .border(
                        border = BorderStroke(
                            1.dp,
                            colorResource(R.color.light_white_grey_border)
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.padding_8))
                    )
            ){
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.light_grey_white))
                        .padding(all = dimensionResource(id = R.dimen.padding_16)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        val context = LocalContext.current
                        // Picks the number to show in priority order: a non-empty
                        // updatedPhoneNumber always wins; otherwise "No" uses
                        // AppUtility.storedValue, then the outlet's primaryPhone; any other choice
                        // uses the user's phone. With updatedPhoneNumber null, "No" selected and
                        // storedValue null, the outlet's primaryPhone is used, and a null outlet
                        // ends at "".
                        val selectedPhoneNumber =
                            if (!uiState.updatedPhoneNumber.isNullOrEmpty()) {
                                AppUtility.keepDigitsOnly(
                                    uiState.updatedPhoneNumber ?: ""
                                )
                            } else if (uiState.selectedPosition == "No") {
                                // storedValue comes before the outlet phone, so a non-null
                                // storedValue hides the outlet's number even when that number is
                                // present.
                                AppUtility.keepDigitsOnly(
                                    AppUtility.storedValue ?: uiState.outlet?.primaryPhone ?: ""
                                )
                            } else {
                                // Reached for "Yes" and for any other selectedPosition value,
                                // including an empty one; a null user gives "".
                                AppUtility.keepDigitsOnly(
                                    uiState.user?.phone ?: ""
                                )
                            }

                        // This is remembered across recompositions and set to the formatted value
                        // when the selected number reaches 10 characters. A shorter number sets it
                        // to "". For example,
                        // "555-1234" reduces to 7 characters, so the label shows only the prefix
                        // text.
                        var phoneNumberString = remember { mutableStateOf("") }
                        // The number is formatted through AppUtility.formatPhoneNumber only when
                        // the digit string has 10 or more characters; the context is needed by
                        // that formatter.
                        if (selectedPhoneNumber.length >= 10) {
                            phoneNumberString.value = AppUtility.formatPhoneNumber(
                                selectedPhoneNumber,
                                context
                            )
                        } else {
                            phoneNumberString.value = ""
                        }
                        // A marker image leads the text column; its empty content description
                        // gives screen readers no label for it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_mark_down),
                            contentDescription = ""
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_12)))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title follows the radio choice: "Yes" shows the dialog title and
                            // any other value shows the offsite title.
                            GetTextView(
                                text = if (uiState.selectedPosition == "Yes") {
                                    stringResource(id = R.string.phone_fix_dialog_title)
                                } else {
                                    stringResource(id = R.string.phone_fix_offsite_title)
                                },
                                textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                                lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(id = R.color.black_light)
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_4)))

                            // The label always shows the contact-number prefix followed by a
                            // space, even when the formatted number is empty.
                            GetTextView(
                                text = stringResource(id = R.string.your_Contact_number) + " " + phoneNumberString.value,
                                textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                                lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
                                fontWeight = FontWeight.Normal,
                                color = colorResource(id = R.color.black_light)
                            )
                        }
                    }
                    // The confirm button row is added only when uiState.selectedPosition is "Yes"
                    // or "No", checked separately from isShow, which gates the card itself.
                    if (uiState.selectedPosition == "No" || uiState.selectedPosition == "Yes") {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_12)))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Providing null for LocalRippleConfiguration turns off the ripple for
                            // the button content placed inside this provider.
                            CompositionLocalProvider(
                                LocalRippleConfiguration provides null
                            ) {
                                // PhoneFixButtonContent returns a lambda, which is invoked right
                                // away inside the provider so it picks up the ripple setting; it
                                // receives the same onConfirmButton callback as the radio options.
                                PhoneFixButtonContent(onConfirmButton)()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * invoked when user selects choice as yes
 * @param uiState uiState
 */
private fun selectYesOption(
    uiState: ServiceUiState.ReviewAndSubmitUiState,
    onConfirmButton: (Boolean) -> Unit,
    isShow: MutableState<String>
) {
    // isShow is written first; as remembered Compose state it schedules the recomposition that
    // shows the card and rereads selectedPosition.
    setStateValue(isShow, "Yes")
    // selectedPosition lives on the shared uiState object, so the radio buttons, card title and
    // number lookup all read "Yes" from here.
    uiState.selectedPosition = "Yes"
    // Each Yes tap reports false to the parent, even when Yes was already selected.
    onConfirmButton.invoke(false) // on Confirm Button
}

/**
 * invoked when user selects choice as no
 * @param uiState uiState
 */
private fun selectNoOption(
    uiState: ServiceUiState.ReviewAndSubmitUiState,
    onConfirmButton: (Boolean) -> Unit,
    isShow: MutableState<String>
) {
    // Mirrors selectYesOption with "No"; isShow is set so the card shows, and selectedPosition
    // switches the number lookup to the stored or outlet phone.
    setStateValue(isShow, "No")
    uiState.selectedPosition = "No"
    // Each No tap also reports false, so the parent receives the same value whichever option is
    // tapped.
    onConfirmButton.invoke(false) //on confirm Button Click
}


/**
 * method for setting the UI
 * @param uiState uiState
 * @param featureType featureType
 * @param onEditClick onEditClick
 */
@Composable
fun SetUpUI(
    uiState: ServiceUiState.ReviewAndSubmitUiState,
    featureType: String,
    onEditClick: (ReviewAndSubmitEditClick) -> Unit
) {
    // Draws the summary in a fixed order: header, note, outlet, equipment, problem, contact, then
    // deadline. Each section adds its own top padding, so the sections stack without extra
    // spacers.
    Header(
        text = stringResource(id = R.string.review_and_submit),
    )

    SubHeader(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
        text = stringResource(R.string.review_submit_note),
    )

    // The outlet section is skipped entirely when uiState.outlet is null.
    uiState.outlet?.let {
        OutletInformation(
            state = it,
            featureType = featureType
        )
    }

    EquipmentDetails(
        uiState.equipmentType
    )

    // Only this section, contact and deadline forward edit taps as ReviewAndSubmitEditClick
    // events; the outlet and equipment sections are given local handlers with empty bodies.
    ProblemDetails(
        featureType = featureType,
        problemType = uiState.breadCrumb,
        problemDetails = uiState.problemDetails,
        onEditClick = { onProblemDetailsEditClick(onEditClick) }
    )

    // Contact information is shown only for a non-null user.
    uiState.user?.let {
        ContactInformation(
            user = it,
            onEditClick = { onContactInformationEditClick(onEditClick) }
        )
    }

    // The deadline section needs both a non-empty deadlineDate and
    // Utility.isPlannedRequest(featureType) returning true; an empty date hides it even for a
    // planned request.
    if (uiState.deadlineDate.isNotEmpty() && Utility.isPlannedRequest(featureType)) {
        DeadlineDate(
            uiState.deadlineDate,
            onEditClick = { onDeadlineDateEditClick(onEditClick) }
        )
    }
}

/**
 * Shows the user's name, email and phone under an editable title; the title's edit tap goes
 * straight to the caller's onEditClick.
 */
@Composable
fun ContactInformation(
    user: GetUser,
    onEditClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryTitle(
            text = stringResource(R.string.contact_information),
            showEdit = true,
            onEditClick = onEditClick
        )

        // First and last name are joined with a single space into one line.
        val name = user.firstName + " " + user.lastName
        ContentInformation(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
            text = name
        )

        val email = user.email
        ContentInformation(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
            text = email
        )

        val context = LocalContext.current
        // The phone line appears only when the digit string reaches 10 characters; a shorter value
        // leaves no phone row at all, not even an empty one.
        val digitsOnly = AppUtility.keepDigitsOnly(user.phone)
        if (digitsOnly.length >= 10) {
            val formattedPhone = AppUtility.formatPhoneNumber(
                digitsOnly, context
            )
            ContentInformation(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = formattedPhone
            )
        }
    }
}

/**
 * Shows account name, outlet id, optional store number, street, city/state/zip and a phone line
 * for the given outlet. The null check lets callers pass a nullable state, and nothing is drawn
 * for null.
 */
@Composable
fun OutletInformation(
    state: EquipmentOutletUiState?,
    featureType: String
) {
    val context = LocalContext.current

    if (state != null) {
        Column(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_32)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CategoryTitle(
                text = stringResource(R.string.account_information),
                onEditClick = { onOutletEditClick() }
            )

            val accountName = state.accountName
            ContentInformation(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = accountName
            )

            // The outlet ids are placed into the R.string.outlet format string rather than shown
            // raw.
            val outletId = stringResource(R.string.outlet, state.ids)
            ContentInformation(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = outletId
            )

            var text = ""
            // The store number row is emitted only for a non-empty storeNumber; text keeps its
            // empty initial value otherwise.
            if (state.storeNumber.length > 0) {
                text = stringResource(R.string.store_number, state.storeNumber)
                ContentInformation(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                    text = text
                )
            }

            val streetAddress = state.streetAddress
            ContentInformation(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = streetAddress
            )

            // City, state and zip are merged into one line by formatCityStateZip, and the row is
            // dropped when every part is blank.
            var cityStateZip = formatCityStateZip(
                city = state.city,
                stateCode = state.state,
                zip = state.zip
            )
            if (cityStateZip.isNotBlank()) {
                ContentInformation(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                    text = cityStateZip
                )
            }
        }

        // The outlet phone row is emitted after the bordered column has closed, so it is placed by
        // the caller's layout without this column's 32 dp top padding; it shows only for 10 or
        // more digits, and a null primaryPhone counts as "".
        val digitsOnly = AppUtility.keepDigitsOnly(state.primaryPhone ?: "")
        if (digitsOnly.length >= 10) {
            val formattedPhone = AppUtility.formatPhoneNumber(
                digitsOnly, context
            )
            ContentInformation(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
                text = formattedPhone
            )
        }
    }
}

/**
 * Joins city, state and zip into one address line, skipping blank parts.
 */
private fun formatCityStateZip(city: String, stateCode: String, zip: String): String {
    // A blank city adds nothing, which decides whether a comma is needed before the state and zip
    // part.
    val builder = StringBuilder()
    if (city.isNotBlank()) {
        builder.append(city)
    }
    // State and zip are joined with a space, leaving out blank parts. For example,
    // ("Atlanta", "GA", "30301") gives "Atlanta, GA 30301", and
    // ("Atlanta", "", "") gives "Atlanta".
    val stateZip = listOf(stateCode, zip).filter { it.isNotBlank() }.joinToString(" ")
    if (stateZip.isNotBlank()) {
        // The comma goes in only when the city was written first, so ("", "GA", "30301") gives "GA
        // 30301" with no leading comma, and all three blank gives "".
        if (builder.isNotEmpty()) {
            builder.append(", ")
        }
        builder.append(stateZip)
    }
    return builder.toString()
}

/**
 * Shows the equipment type under a category title whose edit tap goes to onEquipmentEditClick, a
 * function with an empty body.
 */
@Composable
fun EquipmentDetails(
    equipmentType: String
) {
    Column(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_32)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryTitle(
            text = stringResource(R.string.equipment_type),
            onEditClick = { onEquipmentEditClick() }
        )

        ContentInformation(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16)),
            text = equipmentType
        )
    }
}

/**
 * Shows the request summary: a type label, the problem type text, a details label and the problem
 * details text. The type label depends on the feature type, and the title's edit tap goes to the
 * empty onRequestSummaryEditClick, not to the onEditClick parameter.
 */
@Composable
fun ProblemDetails(
    featureType: String,
    problemType: String,
    problemDetails: String,
    onEditClick: () -> Unit
) {
    // The titles are read from resources on each composition, so they follow the current locale.
    val SUMMARY_TITLE = stringResource(R.string.request_summary)
    val TYPE_OF_REQUEST = stringResource(R.string.type_of_request)
    val TYPE_OF_ISSUE = stringResource(R.string.type_of_issue)
    val DETAILS_TITLE = stringResource(R.string.request_details)

    Column(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryTitle(
            text = SUMMARY_TITLE,
            onEditClick = { onRequestSummaryEditClick() }
        )

        // A planned request is labelled as a type of request and any other feature type as a type
        // of issue; the value shown under it is problemType either way.
        CategorySubTitle(
            text = if (Utility.isPlannedRequest(featureType)) TYPE_OF_REQUEST else TYPE_OF_ISSUE,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8))
        )

        ContentInformation(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_4)),
            text = problemType
        )

        CategorySubTitle(
            text = DETAILS_TITLE,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_16))
        )

        ContentInformation(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_4)),
            text = problemDetails
        )
    }
}

/**
 * Shows the request date section with an editable title and the date reformatted for display.
 */
@Composable
fun DeadlineDate(deadlineDate: String, onEditClick: () -> Unit) {
    val REQUEST_DATE = stringResource(R.string.request_date)
    val DATE_TITLE = stringResource(R.string.date)
    // Formatting runs on every recomposition because the result is not remembered.
    val date = formatDeadlineDate(deadlineDate)


    Column(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryTitle(
            text = REQUEST_DATE,
            showEdit = true,
            onEditClick = onEditClick
        )

        CategorySubTitle(
            text = DATE_TITLE,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8))
        )

        // A null result drops the date row; the "" returned after a parse failure is not null, so
        // the row is still added with empty text.
        if (date != null) {
            ContentInformation(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_8)),
                text = date
            )
        }
    }
}

/**
 * Converts a deadline string from the full date format to the locale date format by parsing with
 * one and formatting with the other. The result is the formatted string, null when parse returns
 * null, or "" when any exception is thrown.
 */
fun formatDeadlineDate(deadlineDate: String): String? {
    return try {
        // Both formatters come from Constants, so the accepted input pattern and the output
        // pattern are set there.
        val fullFormat = Constants.getFullDateFormat()
        val shortFormat = Constants.getLocaleDateFormat()
        // Input that does not match the full format is expected to throw here, which sends control
        // to the catch block.
        val date = fullFormat.parse(deadlineDate)
        LogUtil.i("parsed date is " + date)
        var formattedDate: String? = ""
        // The "" assigned above is always replaced: either the formatted date or null when date is
        // null.
        formattedDate = date?.let { shortFormat.format(it) }
        LogUtil.i("formatted date is $formattedDate")
        formattedDate
    } catch (e: Exception) {
        // Any exception during parsing or formatting is printed and swallowed, and the function
        // falls back to "".
        e.printStackTrace()
        ""
    }
}

/**
 * send edit click event for problem details section
 * @param onEditClick onEditClick
 */
private fun onProblemDetailsEditClick(
    onEditClick: (ReviewAndSubmitEditClick) -> Unit
) {
    // Builds a new ReviewAndSubmitEditClick.ProblemDetails on each tap and passes it to the
    // caller.
    onEditClick(
        ReviewAndSubmitEditClick.ProblemDetails()
    )
}

/**
 * send edit click event for Outlet section
 */
private fun onOutletEditClick() {
    // do nothing
}

/**
 * method to handle contact information edit click
 * @param onEditClick onEditClick
 */
private fun onContactInformationEditClick(
    onEditClick: (ReviewAndSubmitEditClick) -> Unit
) {
    // Sends a new ReviewAndSubmitEditClick.ContactInformation, which is the event raised by the
    // contact section's edit action.
    onEditClick(
        ReviewAndSubmitEditClick.ContactInformation()
    )
}

/**
 * handles request summary edit click
 */
private fun onRequestSummaryEditClick() {
    // do nothing
}

/**
 * method to handle equipment edit click
 */
private fun onEquipmentEditClick() {
    // do nothing
}

/**
 * send edit click event for deadline date section
 * @param onEditClick onEditClick
 */
private fun onDeadlineDateEditClick(
    onEditClick: (ReviewAndSubmitEditClick) -> Unit
) {
    // Sends a new ReviewAndSubmitEditClick.DeadlineDate; this is reachable only when the deadline
    // section is shown, which requires a planned request with a non-empty date.
    onEditClick(ReviewAndSubmitEditClick.DeadlineDate())
}
