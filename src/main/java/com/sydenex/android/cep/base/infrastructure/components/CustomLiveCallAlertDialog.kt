/*
 * Shows a modal call alert dialog in one of three layouts, chosen by isCallOnly and isUpdatePhone.
 * With neither flag it offers a phone-fix call; with only isCallOnly it collects a ten-digit phone
 * number; with isUpdatePhone it offers a call plus an explanatory note. The caller owns visibility
 * through showDialog and learns of each exit through onDismiss, while a typed number leaves only
 * through onPhoneNumberUpdated. The phone-fix call path dials phoneNumber, reports the attempt
 * through logFixCallInitiated and then dismisses. A privacy link in the note opens a web view
 * through one PlannedRequestMediator, which the file creates lazily and shares among all dialog
 * instances.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.sydenex.android.cep.thirsty.view.est.steps.applyPhoneMask
import com.sydenex.android.cep.thirsty.view.plannedRequest.PlannedRequestMediator
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Holds one PlannedRequestMediator for the process. Kotlin's default lazy is synchronized, so the
 * instance is built once, on first access, and every later dialog reuses it.
 */
private val mediatorLazy = lazy { PlannedRequestMediator() }

/**
 * Used by the privacy link handler. It only forwards to getMediatorInstance, so both return the
 * same object.
 */
private fun getSharedMediator(): PlannedRequestMediator {
    return getMediatorInstance()
}
/**
 * Reading mediatorLazy.value builds the mediator on the first call and returns the cached instance
 * after that.
 */
private fun getMediatorInstance(): PlannedRequestMediator {
    return mediatorLazy.value
}

/**
 * Renders nothing unless showDialog is true, so the caller shows and hides the dialog by flipping
 * that flag, usually in response to onDismiss. onDismiss receives true only from the close icon.
 * It receives false from the cancel button, the dialling actions and the dialog's own dismiss
 * request, so the caller can tell these exits apart. requestDataList supplies the phone-fix button
 * label, the privacy page URL and title, and the fields logged when a phone-fix call starts.
 * phoneNumber is the number dialled by the call actions; the number the user types is reported
 * separately.
 */
@Composable
fun CustomDisplayCallAlert(
    isCallOnly: Boolean = false,
    isUpdatePhone: Boolean = false,
    caseNumber: String,
    descriptionText: String,
    showDialog: Boolean,
    isPhoneFixEnabled: Boolean,
    phoneNumber:String,
    onDismiss: (Boolean) -> Unit,
    onPhoneNumberUpdated: (String) -> Unit,
    requestDataList: RequestDataList,
    ) {
    val context = LocalContext.current
    // The field state is remembered before the showDialog check, so it outlives a hidden dialog
    // while this composable stays in composition. For that reason the close icon, cancel button
    // and submit path each reset it to empty; otherwise a reopened dialog would still show the old
    // digits.
    val phoneNumberState = remember { mutableStateOf(TextFieldValue("")) }
    // onValueChange keeps only digits and caps them at ten, so a length of exactly ten means a
    // complete number. For example, 555123456 has nine characters and keeps the button disabled
    // until one more digit arrives. The value is recomputed on each recomposition that
    // phoneNumberState triggers.
    val isPhoneNumberValid = phoneNumberState.value.text.length == 10

    if (showDialog) {
        // Keyed on onDismiss, so the same lambda instance is reused across recompositions and is
        // rebuilt only when the caller passes a new callback.
        val handleDismiss = remember(onDismiss) {
            { onDismiss(false) }
        }

        // Back press and outside taps are turned off, so the user leaves through the buttons,
        // which report their choice via onDismiss. usePlatformDefaultWidth false lets the card's
        // own padding set the width instead of the platform dialog width.
        Dialog(
            onDismissRequest = handleDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
        ) {
            // The card fills the dialog width minus size_24 on each side; with the platform width
            // turned off, this sets the visible dialog width.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.size_24)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
                backgroundColor = colorResource(R.color.white),
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.size_16),
                            top = dimensionResource(R.dimen.size_4),
                            end = dimensionResource(R.dimen.size_16),
                            bottom = dimensionResource(R.dimen.size_18)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The close icon appears only in the two phone layouts. The phone-fix call
                    // layout has no close control and is left through its action button.
                    if (isCallOnly || isUpdatePhone) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    top = dimensionResource(R.dimen.size_2),
                                    bottom = dimensionResource(R.dimen.size_4)
                                ),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Clears any typed digits before reporting the dismissal, and passes
                            // true so the caller can tell this exit from the false sent by the
                            // other exits.
                            IconButton(
                                onClick = {
                                    phoneNumberState.value = TextFieldValue("")
                                    onDismiss(true)
                                },
                                content = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_close),
                                        contentDescription = "Close Icon",
                                    )
                                },
                            )
                        }
                    }

                    // Takes the place of the missing close-icon row, so the logo keeps some top
                    // spacing in the phone-fix call layout.
                    if (!isCallOnly && !isUpdatePhone) {
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.padding_14))
                                .fillMaxWidth()
                        )
                    }

                    Image(
                        painter = painterResource(R.drawable.ic_alert_call_logo),
                        contentDescription = "Call Logo Icon",
                        modifier = Modifier.size(dimensionResource(R.dimen.size_48))
                    )

                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.padding_8))
                            .fillMaxWidth()
                    )

                    GetTextView(
                        text = descriptionText,
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(R.dimen.font_size_16).value.sp,
                        textAlignment = TextAlign.Center,
                        lineHeight = dimensionResource(R.dimen.size_18).value.sp,
                        textColor = colorResource(R.color.black)
                    )

                    // With isPhoneFixEnabled false, the dialog skips both the phone field and the
                    // case-number card and goes straight to the action button.
                    if (isPhoneFixEnabled) {
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.padding_12))
                                .fillMaxWidth()
                        )

                        // isCallOnly shows the phone entry field even when isUpdatePhone is also
                        // set; otherwise the case-number card is shown.
                        if (isCallOnly) {
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(R.dimen.padding_8))
                                    .fillMaxWidth()
                            )

                            // Tints the selection handle and highlight for this field only,
                            // because the CompositionLocalProvider below limits these colours to
                            // the text field.
                            val customTextSelectionColors = TextSelectionColors(
                                handleColor = colorResource(R.color.coke_red),
                                backgroundColor = colorResource(R.color.coke_red).copy(alpha = 0.4f)
                            )

                            // Captured here because composition locals can be read only during
                            // composition, while the Done action and the focus listener run later
                            // as callbacks.
                            val focusManager = LocalFocusManager.current
                            val phoneNumberPlaceholderText =
                                stringResource(R.string.phone_number_placeholder)
                            val keyboardController = LocalSoftwareKeyboardController.current

                            CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                                // phoneNumberState holds raw digits only. The visual
                                // transformation draws them through applyPhoneMask, so the
                                // displayed mask characters never reach onPhoneNumberUpdated.
                                FCOutlinedTextField(
                                    value = phoneNumberState.value,
                                    modifier = KeyboardUtils.applyKeyboardHandling(Modifier)
                                        .fillMaxWidth()
                                        .onFocusChanged { state ->
                                            when {
                                                // The keyboard follows focus: gaining focus shows
                                                // it, and losing focus hides it, for example after
                                                // the Done action clears focus. keyboardController
                                                // may be null, and then the safe calls do nothing.
                                                state.hasFocus -> keyboardController?.show()
                                                !state.hasFocus -> keyboardController?.hide()
                                            }
                                        },
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        capitalization = KeyboardCapitalization.Words,
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    visualTransformation = {
                                        applyPhoneMask(it, phoneNumberPlaceholderText)
                                    },
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.padding_8)),
                                    colors = TextFieldDefaults.textFieldColors(
                                        textColor = colorResource(R.color.black),
                                        backgroundColor = colorResource(R.color.transparent),
                                        cursorColor = colorResource(R.color.black),
                                        focusedIndicatorColor = colorResource(R.color.black),
                                        unfocusedIndicatorColor = colorResource(R.color.secondary_gray_50)
                                    ),
                                    // Keep digits only, capped at 10
                                    onValueChange = { newValue ->
                                        val currentFilter = newValue.text.filter { it.isDigit() }

                                        phoneNumberState.value = if (currentFilter.length <= 10) {
                                            // Up to ten digits are stored as filtered. For
                                            // example, an edit that produces 555-12 stores 55512.
                                            newValue.copy(text = currentFilter)
                                        } else {
                                            // Over ten digits keeps the first ten and puts the
                                            // cursor after them. For example, pasting the eleven
                                            // digits 55512345678 stores 5551234567 with the cursor
                                            // at 10, so the trailing extra digit is dropped rather
                                            // than the earliest.
                                            val truncated = currentFilter.substring(0, 10)
                                            newValue.copy(text = truncated, selection = TextRange(10))
                                        }
                                    },
                                    placeholder = {
                                        Text(
                                            text = phoneNumberPlaceholderText,
                                            lineHeight = dimensionResource(R.dimen.font_size_20).value.sp,
                                            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                                            color = colorResource(R.color.light_black)
                                        )
                                    },
                                )
                            }
                            // Adds extra room between the phone field and the action button.
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(R.dimen.margin_27))
                                    .fillMaxWidth()
                            )
                        } else {
                            // Rounded card holding the case number, shown in place of the phone
                            // field when isCallOnly is false.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(bottom = dimensionResource(id = R.dimen.size_4)),
                                shape = RoundedCornerShape(dimensionResource(R.dimen.size_5)),
                                backgroundColor = colorResource(id = R.color.dropdown_background)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 8.dp, vertical = 8.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_case_number_icon),
                                        contentDescription = "case number testing for 2 lines: est 1234557",
                                        alignment = Alignment.Center,
                                        modifier = Modifier.padding(start = 0.dp, top = 2.dp)
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .width(dimensionResource(R.dimen.size_12))
                                            .padding(horizontal = dimensionResource(R.dimen.size_16))
                                    )
                                    // caseNumber is put into the live_call_case_number format
                                    // string with String.format. Long results wrap to two lines
                                    // and are ellipsized beyond that.
                                    GetTextView(
                                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                                        text = String.format(
                                            stringResource(R.string.live_call_case_number),
                                            caseNumber
                                        ),
                                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        textColor = colorResource(R.color.black),
                                        lineHeight = dimensionResource(R.dimen.padding_16).value.sp,
                                        textAlignment = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }
                            }
                        }
                    }

                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.size_5))
                            .fillMaxWidth()
                    )

                    // Providing null for LocalRippleConfiguration turns off the press ripple for
                    // the button inside this block.
                    CompositionLocalProvider(LocalRippleConfiguration provides null) {
                        // If both flags are set, isUpdatePhone wins here and in onClick, so the
                        // label falls back to phoneFixButtonText. A null phoneFixButtonText gives an empty
                        // label.
                        val buttonText = if (!isCallOnly && !isUpdatePhone) {
                            requestDataList.phoneFixButtonText ?: ""
                        } else if (!isUpdatePhone) {
                            // Reached only when isCallOnly is set and isUpdatePhone is not, which
                            // is the number entry layout.
                            stringResource(R.string.update_phone_number)
                        } else {
                            requestDataList.phoneFixButtonText ?: ""
                        }
                        // Only number entry needs validation. For example, isCallOnly with eight
                        // digits gives false, while the layouts without isCallOnly are always
                        // enabled. When both flags are set, this still requires ten digits,
                        // although the click dials phoneNumber instead of sending the typed
                        // number.
                        val isEnabled = !isCallOnly || isPhoneNumberValid

                        GetRoundedFilledButton(
                            text = buttonText,
                            textColor = colorResource(R.color.white),
                            backgroundColor = if (isCallOnly && !isPhoneNumberValid) {
                                // The grey background mirrors isEnabled, using the same isCallOnly
                                // and isPhoneNumberValid test, so a disabled button also looks
                                // disabled.
                                colorResource(R.color.mc_grey_8)
                            } else {
                                colorResource(R.color.black)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.size_48))
                                .shadow(0.dp, RoundedCornerShape(dimensionResource(R.dimen.padding_8))),
                            fontWeight = FontWeight.Medium,
                            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                            elevation = ButtonDefaults.elevation(
                                pressedElevation = dimensionResource(R.dimen.size_0),
                                defaultElevation = dimensionResource(R.dimen.size_0)
                            ),
                            enabled = isEnabled,
                            onClick = {
                                when {
                                    // Phone-fix call layout: dial, record the attempt, then close
                                    // with false. Logging runs after dialPhoneNumber returns.
                                    !isCallOnly && !isUpdatePhone -> {
                                        AppUtility.dialPhoneNumber(context,phoneNumber)
                                        logFixCallInitiated(requestDataList)
                                        onDismiss(false)
                                    }

                                    // Dials the same phoneNumber but does not call
                                    // logFixCallInitiated, so only the phone-fix call layout
                                    // records an attempt.
                                    isUpdatePhone -> {
                                        AppUtility.dialPhoneNumber(context,phoneNumber)
                                        // Closes with false right after dialling, as the phone-fix
                                        // call branch does.
                                        onDismiss(false)
                                    }

                                    else -> {
                                        // Number entry layout: hands the ten raw digits to the
                                        // caller and clears the field. It does not call onDismiss,
                                        // so the dialog stays visible until the caller sets
                                        // showDialog to false.
                                        onPhoneNumberUpdated(phoneNumberState.value.text)
                                        phoneNumberState.value = TextFieldValue("")
                                    }
                                }
                            }
                        )
                    }

                    // The separate cancel button appears only in the number entry layout, which
                    // also has the close icon.
                    if (!isUpdatePhone && isCallOnly) {
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.padding_12))
                                .fillMaxWidth()
                        )

                        CompositionLocalProvider(LocalRippleConfiguration provides null) {
                            // Cancel reports false, unlike the close icon's true, and clears the
                            // typed digits after the dismissal callback.
                            GetRoundedFilledButton(
                                text = stringResource(R.string.cancel),
                                textColor = colorResource(R.color.black),
                                backgroundColor = colorResource(R.color.white),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(R.dimen.size_48))
                                    .border(
                                        BorderStroke(2.dp, colorResource(R.color.black)),
                                        RoundedCornerShape(dimensionResource(R.dimen.padding_8))
                                    ),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                                elevation = ButtonDefaults.elevation(
                                    pressedElevation = dimensionResource(R.dimen.size_0),
                                    defaultElevation = dimensionResource(R.dimen.size_0)
                                ),
                                enabled = true,
                                onClick = {
                                    onDismiss(false)
                                    phoneNumberState.value = TextFieldValue("")
                                }
                            )
                        }
                    }

                    // Layouts without isCallOnly end with a note. It is a fixed description when
                    // isUpdatePhone is set, and the privacy note with its link otherwise.
                    if (!isCallOnly) {
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.padding_8))
                                .fillMaxWidth()
                        )

                        if (isUpdatePhone) {
                            val verticalPadding = dimensionResource(R.dimen.padding_8)

                            GetTextView(
                                text = stringResource(R.string.live_call_alert_description_message),
                                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                textAlignment = TextAlign.Center,
                                fontWeight = FontWeight.Normal,
                                lineHeight = dimensionResource(R.dimen.padding_16).value.sp,
                                textColor = colorResource(R.color.black),
                                modifier = Modifier.padding(
                                    start = dimensionResource(R.dimen.padding_12),
                                    end = dimensionResource(R.dimen.padding_12),
                                    bottom = verticalPadding
                                )
                            )

                        } else {
                            val termsPrivacy = stringResource(R.string.live_call_privacy_note_Description)
                            val privacyPolicy = stringResource(R.string.nav_drawer_privacy_policy)
                            // Finds the link position within the note, ignoring case. The note
                            // must contain the policy label: with no match, indexOf returns -1 and
                            // substring(0, -1) throws.
                            val start = termsPrivacy.indexOf(privacyPolicy, ignoreCase = true)
                            // end is exclusive, which matches the until range tested in onClick.
                            val end = start + privacyPolicy.length

                            // Built from the note text before the match, then the policy label
                            // styled as a red underlined link, then a full stop; note text after
                            // the match is not included. The prefix has exactly start characters,
                            // so the link also sits at offsets start to end - 1 of the built
                            // string. Example: the note "Read our Privacy Policy here" with the
                            // label "Privacy Policy" gives start 9 and end 23. The shown text is
                            // "Read our Privacy Policy." and taps at offsets 9 to 22 open the
                            // page.
                            val annotatedString = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(R.color.black_light),
                                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                        fontFamily = FontFamily(Font(R.font.tccc_unitytext_regular))
                                    )
                                ) {
                                    append(termsPrivacy.substring(0, start))
                                }

                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(R.color.coke_red),
                                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                        fontFamily = FontFamily(Font(R.font.tccc_unitytext_regular)),
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    // Appends the label resource itself, not the matched slice, so
                                    // the link shows the label's own casing even when the note
                                    // uses a different case.
                                    append(privacyPolicy)
                                }
                                append(".")

                            }
                            val verticalPadding = dimensionResource(R.dimen.padding_8)
                            val horizontalPadding = dimensionResource(R.dimen.padding_12)

                            // ClickableText reports the character offset of each tap, and only
                            // taps inside the link span do anything.
                            ClickableText(
                                text = annotatedString,
                                style = TextStyle(
                                    color = colorResource(R.color.black_light),
                                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = dimensionResource(R.dimen.padding_16).value.sp,
                                    fontWeight = FontWeight.Normal
                                ),
                                onClick = { offset ->
                                    if (offset in start until end) {
                                            // Every tap uses the one shared mediator, which is
                                            // built on its first access and reused after that.
                                            val mediator = getSharedMediator()
                                            // A missing URL or title in requestDataList is
                                            // replaced with an empty string before navigating to
                                            // the web view route.
                                            mediator.navigate(context,"TO_MC_WEBVIEW",requestDataList.privacyMenuWebUrl?:"",requestDataList.privacyMenuTitle?:"")
                                    }
                                },
                                modifier = Modifier.padding(
                                    start = horizontalPadding,
                                    end = horizontalPadding,
                                    bottom = verticalPadding
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reports a phone-fix call attempt in two places. One is a log line with requestDataList's string
 * form. The other is a FullStoryManager event built from the request type, trouble code, account,
 * equipment type, both issue levels, a phone-fix flag and the on-site value. The dialog calls it
 * from the phone-fix call branch of its action button.
 */
fun logFixCallInitiated(requestDataList: RequestDataList) {
    // The template embeds requestDataList through its toString, so the log line shows whatever
    // that type prints.
    LogUtil.i("Log Phone Fix Call Initiated:requestType:$requestDataList")
    // The flag argument is true for any isPhoneFixRequired value other than the string "2",
    // including null.
    FullStoryManager.getSharedInstance().logPhoneFixCallInitiated(
        requestDataList.requestType,
        requestDataList.troubleCodeId,
        requestDataList.accountACN,
        requestDataList.equipmentType,
        requestDataList.typeOfIssueL1,
        requestDataList.typeOfIssueL2,
        requestDataList.isPhoneFixRequired != "2",
        requestDataList.useronsite,
    )
}
