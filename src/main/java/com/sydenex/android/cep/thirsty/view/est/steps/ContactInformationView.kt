/*
 * Builds the contact-information step of a request form with Jetpack Compose: it shows the
 * signed-in user's details and, behind a checkbox, four editable fields for another person.
 * ContactInformationView draws only when the given state holds a ContactInformationUiState. It
 * passes that state to SetUpUI, which draws the read-only details and the checkbox and then hands
 * the checked flag to ExpandedView. The state object is shared and changed in place: the checkbox
 * writes isAppliedForOtherUser, each field edit writes the matching property of otherUser, and the
 * collapsed branch replaces otherUser with an empty OtherUser. Each of these writes is followed by
 * a call to validate, so the caller can re-check the step. TextBox wraps FCOutlinedTextField with
 * a title, helper text and an optional length counter, and applyPhoneMask draws the stored phone
 * digits as a formatted number with a gray placeholder tail.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import android.app.Activity
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils
import com.sydenex.android.cep.base.infrastructure.components.FCOutlinedTextField
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import kotlinx.coroutines.launch

@Composable
fun ContactInformationView(
    state: State<ServiceUiState?>,
    featureType: String,
    activity: Activity,
    isKeyboardVisible: (isVisible: Boolean) -> Unit,
    validate: () -> Unit,
) {
    // Safe cast: for null or for any other ServiceUiState subtype, nothing is drawn.
    val contactInformationState = state.value as? ServiceUiState.ContactInformationUiState
    contactInformationState?.let {
        val imeInset = WindowInsets.ime
        // The bottom inset of the on-screen keyboard, converted from pixels to dp with the current
        // density. It is read on each composition, so it follows the keyboard as it opens and
        // closes.
        val imeHeight = with(LocalDensity.current) { imeInset.getBottom(this).toDp() }
        // This outer column is the scroll container that the bringIntoView requests in
        // ExpandedView scroll within.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.padding_16)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Draws the read-only details, the checkbox and, when expanded, the editable
                // fields; isKeyboardVisible and validate are passed through unchanged.
                SetUpUI(it, featureType, isKeyboardVisible,validate)

                // A spacer as tall as the keyboard inset lets the lowest fields scroll above the
                // keyboard instead of ending behind it; with the keyboard closed it is 0 dp.
                Spacer(modifier = Modifier.height(imeHeight))

            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SetUpUI(
    state: ServiceUiState.ContactInformationUiState,
    feature: String,
    isKeyboardVisible: (isVisible: Boolean) -> Unit,
    validate: () -> Unit,
) {
    // The context is used here to format the phone number and is passed on to ExpandedView, which
    // reads the allowed email characters from its resources.
    val context = LocalContext.current
    // The checkbox flag is seeded once from isAppliedForOtherUser and then kept across
    // recompositions, so later outside changes to that property do not reset it.
    var isAppliedForState = remember {
        mutableStateOf(state.isAppliedForOtherUser)
    }

    val header = stringResource(id = R.string.contact_information)
    // The sub-header text depends on whether Utility.isEst accepts the feature string.
    val subHeader =  if(Utility.isEst(feature)) {
        stringResource(id = R.string.contact_information_message)
    } else {
        stringResource(id = R.string.guest_contact_info_sub_header)
    }

    // Font sizes and line heights take the value of a dimension resource and use it as sp, so the
    // number set in the resource is the sp size.
    Text(
        text = header,
        modifier = Modifier,
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFontFamily(),
        style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_28).value.sp),
    )
    Text(
        text = subHeader,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_8)),
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFontFamily(),
        style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_20).value.sp),
    )
    // The read-only block and the checkbox appear only when the state carries a user. ExpandedView
    // below is still called without one and then follows the remembered flag.
    state.user?.let {
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space.
        val name = it.firstName + " " + it.lastName
        GetTextView(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_32)).fillMaxWidth(),
            text = name,
            color = colorResource(R.color.gray_70),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(R.dimen.size_16).value.sp,
        )
        Divider(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_4)),
            color = colorResource(R.color.secondary_gray_50),
            thickness = dimensionResource(R.dimen.size_0_5),
        )

        // The email and phone rows below use the same style as the name row: gray 12-level text
        // over a thin divider.
        val email = it.email
        GetTextView(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_16)).fillMaxWidth(),
            text = email,
            color = colorResource(R.color.gray_70),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            lineHeight = dimensionResource(R.dimen.size_16).value.sp,
        )
        Divider(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_4)),
            color = colorResource(R.color.secondary_gray_50),
            thickness = dimensionResource(R.dimen.size_0_5),
        )
        // Non-digit characters are removed first, and the phone row is shown only when at least 10
        // digits remain. For example, a value with 9 digits hides both the phone row and its
        // divider.
        val number = AppUtility.keepDigitsOnly(state.user.phone)
        if (number.length >= 10) {
            val phoneNumber = AppUtility.formatPhoneNumber(number, context)
            GetTextView(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_16))
                    .fillMaxWidth(),
                text = phoneNumber,
                color = colorResource(R.color.gray_70),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.size_16).value.sp,
            )
            Divider(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_4)),
                color = colorResource(R.color.secondary_gray_50),
                thickness = dimensionResource(R.dimen.size_0_5),
            )
        }

        Row(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.margin_24)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Checking the box writes the flag to the remembered UI state, which drives expansion
            // on the next composition, and to the shared state object, then asks the caller to
            // validate.
            Checkbox(
                checked = isAppliedForState.value,
                onCheckedChange = { isAppliedForState.value = it
                    state.isAppliedForOtherUser = it
                    validate()
                                  },
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_24))
                    .width(dimensionResource(R.dimen.size_24)),
                enabled = true,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.black),
                    uncheckedColor = colorResource(R.color.black),
                    checkmarkColor = colorResource(R.color.white),
                )
            )
            // The checkbox label uses a fixed 12 sp size and line height rather than dimension
            // resources.
            GetTextView(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_16)),
                text = stringResource(id = R.string.contact_information_checkbox_message),
                fontSize = 12.sp,
                lineHeight = 12.sp,
            )
        }
    }
    // This call sits outside the user block, so the other-person fields follow the checkbox flag
    // even when no user details are shown.
    ExpandedView(context, isAppliedForState.value, state, feature, isKeyboardVisible,validate)
}

/**
 * Shows the other-person fields while expandState is true; while it is false, otherUser is cleared
 * instead.
 */
@ExperimentalComposeUiApi
@Composable
private fun ExpandedView(
    context: Context,
    expandState: Boolean,
    state: ServiceUiState.ContactInformationUiState,
    feature: String,
    isKeyboardVisible: (isVisible: Boolean) -> Unit,
    validate: () -> Unit,
) {
    // Values remembered in this branch are discarded when it leaves composition. Unchecking and
    // then checking again therefore starts the fields from otherUser, which the else branch has
    // already reset.
    if (expandState) {
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        // Either flag lowers the name limit from 65 to 9 characters and turns on the name counters
        // below.
        val isThirsty = Utility.isThirsty(feature)
        val isPlannedRequest = Utility.isPlannedRequest(feature)
        // Prefilled names are cut to the name limit of the current feature
        var firstNameValue = remember {
            // The same 9-or-65 expression is repeated for the last name and in firstNameLimit
            // below. A change to the limit must be made in all of these places to keep the prefill
            // and the typing limit consistent.
            mutableStateOf(
                if (state.otherUser.firstName.isNotEmpty()) {
                    TextFieldValue(
                        text = if (state.otherUser.firstName.length > (if (isThirsty || isPlannedRequest) 9 else 65)) {
                            state.otherUser.firstName.substring(0, if (isThirsty || isPlannedRequest) 9 else 65)
                        } else {
                            state.otherUser.firstName
                        }
                    )
                } else {
                    TextFieldValue()
                }
            )
        }
        // The prefill is trimmed to the same limit that applies while typing, 9 or 65.
        var lastNameValue =
            remember {
                mutableStateOf(
                    if (state.otherUser.lastName.isNotEmpty()) {
                        TextFieldValue(
                            text = if (state.otherUser.lastName.length > (if (isThirsty || isPlannedRequest) 9 else 65)) {
                                state.otherUser.lastName.substring(0, if (isThirsty || isPlannedRequest) 9 else 65)
                            } else {
                                state.otherUser.lastName
                            }
                        )
                    } else {
                        TextFieldValue()
                    }
                )
            }
        // Email and phone are prefilled as stored, without trimming; their limits apply only when
        // the user types.
        val emailValue =
            remember {
                mutableStateOf(
                    if (state.otherUser.email.isNotEmpty()) {
                        TextFieldValue(text = state.otherUser.email)
                    } else {
                        TextFieldValue()
                    }
                )
            }
        val phoneValue =
            remember {
                mutableStateOf(
                    if (state.otherUser.phone.isNotEmpty()) {
                        TextFieldValue(text = state.otherUser.phone)
                    } else {
                        TextFieldValue()
                    }
                )
            }
        // Read once here so that the visual mask and the placeholder use the same string.
        val phonePlaceholder = stringResource(id = R.string.phone_number_placeholder)
        // Runs on every composition of the expanded branch, not only after edits, so the caller
        // re-checks the prefilled values as soon as the fields appear.
        validate()
        // There is one requester per field; each is attached to its field's box and triggered from
        // that box's focus event.
        val firstNameRequester = remember { BringIntoViewRequester() }
        val lastNameRequester = remember { BringIntoViewRequester() }
        val emailRequester = remember { BringIntoViewRequester() }
        val phoneRequester = remember { BringIntoViewRequester() }
        // Both name fields use this limit. The counter limit passed to TextBox is 9, which matches
        // this value whenever the counter is shown, because both depend on the same flags.
        val firstNameLimit =
            if (isThirsty || isPlannedRequest) 9 else 65

        // Size changes animate after a 200 ms delay with a decelerating curve.
        Column(
            modifier = Modifier
                .animateContentSize(
                    animationSpec = tween(
                        delayMillis = 200,
                        easing = LinearOutSlowInEasing
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (expandState) {
                // First name: the counter is visible only under the 9-character limit, and the
                // helper text is shown because isInputRestricted is true.
                TextBox(
                    stringResource(id = R.string.edit_name_first_name),
                    firstNameValue.value,
                    true,
                    isThirsty || isPlannedRequest,
                    9,
                    errorText = stringResource(id = R.string.order_detail_po_required),
                    modifier = Modifier.fillMaxWidth().bringIntoViewRequester(firstNameRequester)
                        .onFocusEvent {
                            // When the field inside this box gains focus, the whole box, title and
                            // helper row included, is scrolled into view inside the scrolling
                            // column. The call is launched in a coroutine because bringIntoView
                            // suspends.
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    firstNameRequester.bringIntoView()
                                }
                            }
                        }
                        .padding(top = dimensionResource(id = R.dimen.margin_32)),
                    options = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    action = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
                    onChange = {
                        val inputValue = AppUtility.removeEmojis(it.text)
                        if (inputValue.length <= firstNameLimit) {
                            // Within the limit, the edit keeps its own selection, and the text is
                            // stored as returned by AppUtility.removeEmojis.
                            firstNameValue.value = it.copy(
                                text = inputValue
                            )
                            // The accepted text is mirrored into the shared otherUser before
                            // validation, so validate sees the new value.
                            state.otherUser.firstName = firstNameValue.value.text
                            validate()
                        } else {
                            // Over the limit, the text is cut to its first firstNameLimit
                            // characters and the cursor is placed at the end. For example, pasting
                            // 12 characters with a limit of 9 keeps 9 and puts the cursor at 9.
                            firstNameValue.value = it.copy(
                                text = inputValue.substring(startIndex = 0, endIndex = firstNameLimit),
                                selection = TextRange(firstNameLimit, firstNameLimit),
                            )
                            state.otherUser.firstName = firstNameValue.value.text
                            validate()
                        }
                    },
                    isKeyboardVisible = isKeyboardVisible
                )

                // The last name follows the same rules as the first name and also uses
                // firstNameLimit.
                TextBox(
                    stringResource(id = R.string.edit_name_last_name),
                    lastNameValue.value,
                    true,
                    isThirsty || isPlannedRequest,
                    9,
                    errorText = stringResource(id = R.string.order_detail_po_required),
                    modifier = Modifier
                        .fillMaxWidth().bringIntoViewRequester(lastNameRequester)
                        .onFocusEvent {
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    lastNameRequester.bringIntoView()
                                }
                            }
                        }.padding(top = dimensionResource(id = R.dimen.margin_8)),
                    options = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    action = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
                    onChange = {

                        val inputValue = AppUtility.removeEmojis(it.text)

                        if (inputValue.length <= firstNameLimit) {
                            lastNameValue.value = it.copy(
                                text = inputValue
                            )
                            state.otherUser.lastName = lastNameValue.value.text
                            validate()
                        } else {
                            lastNameValue.value = it.copy(
                                text = inputValue.substring(startIndex = 0, endIndex = firstNameLimit),
                                selection = TextRange(firstNameLimit, firstNameLimit),
                            )
                            state.otherUser.lastName = lastNameValue.value.text
                            validate()
                        }
                    },
                    isKeyboardVisible = isKeyboardVisible
                )

                // Email: the title is uppercased, and the 65 passed here is never displayed,
                // because needPoNumber is false and the counter stays hidden.
                TextBox(
                    stringResource(id = R.string.email).uppercase(),
                    emailValue.value,
                    true,
                    false,
                    65,
                    errorText = stringResource(id = R.string.order_detail_po_required),
                    modifier = Modifier.fillMaxWidth().bringIntoViewRequester(emailRequester)
                        .onFocusEvent {
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    emailRequester.bringIntoView()
                                }
                            }
                        }
                        .padding(top = dimensionResource(id = R.dimen.margin_8)),
                    options = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    action = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
                    onChange = {
                        var inputValue = it.text
                        val validText: String =
                            context.resources.getString(R.string.valid_email_characters)
                        inputValue = inputValue.filter { char ->
                            validText.contains(char)
                        }
                        if (inputValue.length <= 65) {
                            // Characters not found in the valid_email_characters resource are
                            // dropped before the length check; up to 65 kept characters are stored
                            // with the edit's selection.
                            emailValue.value = it.copy(
                                text = inputValue
                            )
                            state.otherUser.email = emailValue.value.text
                            validate()
                        } else {
                            // On overflow, the first 65 characters are kept and the cursor is
                            // placed at 65.
                            emailValue.value = it.copy(
                                text = inputValue.substring(
                                    startIndex = 0,
                                    endIndex = 65
                                ),
                                selection = TextRange(65, 65),
                            )
                            state.otherUser.email = emailValue.value.text
                            validate()
                        }
                    },
                    isKeyboardVisible = isKeyboardVisible
                )
                // Phone: numeric keyboard and a Done action, which clears focus instead of moving
                // to another field.
                TextBox(
                    stringResource(id = R.string.settings_phone).uppercase(),
                    phoneValue.value,
                    true,
                    false,
                    10,
                    errorText = stringResource(id = R.string.order_detail_po_required),
                    modifier = Modifier.fillMaxWidth().bringIntoViewRequester(phoneRequester)
                        .onFocusEvent {
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    phoneRequester.bringIntoView()
                                }
                            }
                        }
                        .padding(top = dimensionResource(id = R.dimen.margin_8)),
                    options = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    action = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        },
                    ),
                    transform = VisualTransformation {
                        // The stored value stays digits only. The mask exists only in what is
                        // drawn, and its offset mapping keeps the cursor on the right digit.
                        applyPhoneMask(it, phonePlaceholder)
                    },
                    placeholder = {
                        Text(text = phonePlaceholder)
                    },
                    onChange = {
                        val inputValue = it.text
                        var result = ""
                        for (char in inputValue) {
                            // Only digits are kept, so pasting "(123) 456-7890" stores
                            // "1234567890".
                            if (char.isDigit()) {
                                result += char
                            }
                        }
                        if (result.length <= 10) {
                            phoneValue.value = it.copy(
                                text = result
                            )
                            state.otherUser.phone = phoneValue.value.text
                            validate()
                        } else {
                            // More than 10 digits are cut to 10, with the cursor at the end.
                            phoneValue.value = it.copy(
                                text = result.substring(
                                    startIndex = 0,
                                    endIndex = 10
                                ),
                                selection = TextRange(10, 10),
                            )
                            state.otherUser.phone = phoneValue.value.text
                            validate()
                        }
                    },
                    isKeyboardVisible = isKeyboardVisible
                )
            }
        }
    } else {
        // Runs on each composition while collapsed: any other-person data is dropped and the step
        // is validated again without it.
        state.otherUser = OtherUser()
        validate()
    }
}

/**
 * A labeled single-line field with the title above, FCOutlinedTextField in the middle and a row
 * below holding helper text and a length counter, each shown by its flag. The field is controlled:
 * it displays textFieldValue and passes every edit to onChange, so the caller decides what is
 * stored.
 */
@Composable
private fun TextBox(
    title: String,
    textFieldValue: TextFieldValue,
    isInputRestricted: Boolean,
    needPoNumber: Boolean,
    poNumberLimit: Int,
    counterColor: Color = colorResource(R.color.black),
    errorText: String,
    modifier: Modifier,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    action: KeyboardActions = KeyboardActions(),
    transform: VisualTransformation = VisualTransformation.None,
    placeholder: (@Composable () -> Unit)? = null,
    onChange: (TextFieldValue) -> Unit,
    isKeyboardVisible: (isVisible: Boolean) -> Unit,
) {
    val requester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Selection handles and highlight are themed here, with the highlight at 40% alpha of the
    // handle color.
    val selectionColors = TextSelectionColors(
        handleColor = colorResource(R.color.coke_red),
        backgroundColor = colorResource(R.color.coke_red).copy(alpha = 0.4f)
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = defaultFontFamily(),
            lineHeight = dimensionResource(R.dimen.size_20).value.sp
        )
        // The provider limits these selection colors to this one field.
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            FCOutlinedTextField(
                value = textFieldValue,
                onValueChange = onChange,
                modifier = KeyboardUtils.withKeyboardHandling(Modifier)
                    .padding(top = dimensionResource(R.dimen.margin_16))
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Gaining focus reports the keyboard as visible to the caller and losing
                        // focus reports it as hidden, so the caller hears of each focus change of
                        // this field.
                        if (it.hasFocus) {
                            coroutineScope.launch {
                                isKeyboardVisible(true)
                                requester.bringIntoView()
                            }
                        } else if (!it.hasFocus) {
                            isKeyboardVisible(false)
                        }
                    },
                keyboardOptions = options,
                keyboardActions = action,
                visualTransformation = transform,
                placeholder = placeholder,
                singleLine = true,
                textStyle = TextStyle(
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily(),
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp
                ),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.black),
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = colorResource(R.color.black),
                    focusedIndicatorColor = colorResource(R.color.black),
                    unfocusedIndicatorColor = colorResource(
                        R.color.secondary_gray_50
                    ),
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.margin_8)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When both the helper text and the counter are shown, each takes half of the row
            // because both have weight 1.
            if (isInputRestricted) {
                GetTextView(
                    modifier = Modifier.weight(1f),
                    text = errorText,
                    color = colorResource(R.color.secondary_gray_50),
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    lineHeight = dimensionResource(R.dimen.size_14).value.sp
                )
            }

            // The counter shows the current length against poNumberLimit, for example "4/9". It
            // reads the text onChange stored, which the callers keep within the limit.
            if (needPoNumber) {
                GetTextView(
                    modifier = Modifier.weight(1f),
                    text = "${textFieldValue.text.length}/$poNumberLimit",
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                    textAlign = TextAlign.End,
                    color = counterColor,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp
                )
            }
        }

    }
}

// Formats up to 10 digits as "(XXX) XXX-XXXX" and shows the rest of the mask in light gray.
fun applyPhoneMask(text: AnnotatedString, mask: String): TransformedText {

    // Only the first 10 characters are formatted; the phone onChange already keeps at most 10
    // digits.
    val trimmed = if (text.text.length >= 10) text.text.slice(0..9) else text.text
    val annotatedString = AnnotatedString.Builder().run {
        // Separators are inserted before the digits at index 0, 3 and 6, so "1234567" becomes
        // "(123) 456-7", which is 11 characters.
        for (i in trimmed.indices) {
            if (i == 0) append("(")
            if (i == 3) append(") ")
            if (i == 6) append("-")
            append(trimmed[i])
        }
        pushStyle(SpanStyle(color = Color.LightGray))
        // Appends the part of mask beyond what has been built, measured by the builder's current
        // length. For example, a 14-character mask after 11 built characters adds its last 3. With
        // empty input nothing has been built, so the whole mask is appended.
        append(mask.takeLast(mask.length - length))
        toAnnotatedString()
    }
    // Maps cursor positions between the raw digits and the formatted text, so cursor and selection
    // land on the same digit in both.
    val phoneNumberOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Offset 0 stays before the opening parenthesis.
            if (offset == 0) {
                return offset
            }
            // Offsets 1 to 3 shift by one for "(", offsets 4 to 6 shift by three for "(" and ") ",
            // and offsets 7 to 10 shift by four once "-" is added. For example, offset 5 in
            // "1234567" maps to 8, just after the 5 in "(123) 456-7".
            if (offset <= 3) {
                return offset + 1
            }
            if (offset <= 6) {
                return offset + 3
            }
            if (offset <= 10) {
                return offset + 4
            }
            // Beyond 10 digits, the position is the end of a full formatted number: 10 digits plus
            // 4 separator characters gives 14.
            return 14
        }

        override fun transformedToOriginal(offset: Int): Int {
            // Inverse of the mapping above. Transformed 5, between ")" and the space, returns 3,
            // and transformed 9, just before "-", returns 6.
            val originalOffset = when {
                offset == 0 -> offset
                offset <= 4 -> offset - 1
                offset <= 5 -> 3
                offset <= 9 -> offset - 3
                offset <= 14 -> offset - 4
                else -> 10
            }
            // Transformed positions inside the gray placeholder tail have no typed character
            // behind them, so the result is clamped to the typed length. With 4 digits, a
            // transformed offset of 12 first maps to 8 and is then clamped to 4.
            return originalOffset.coerceAtMost(text.length)
        }
    }

    // The drawn text and the offset mapping are returned together, as VisualTransformation
    // requires.
    return TransformedText(annotatedString, phoneNumberOffsetTranslator)
}
