/*
 * Builds a scrollable contact form with first name, last name, email and phone fields that write
 * straight into a mutable OtherUser. Each edit is filtered for its field: emoji removal for names,
 * an allowed-character list for email, digits only for phone. It is then cut to the field's limit,
 * stored in the field's remembered TextFieldValue and on the user, and passed to the validation
 * callback. TextBox draws one labeled field with a footer and reports focus gain and loss through
 * isTyping. maskPhoneNumber shows the raw stored digits as a formatted number followed by a gray
 * mask tail, and maps cursor positions between the two forms.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils.clearFocusOnKeyboardDismiss
import com.sydenex.android.cep.base.infrastructure.components.FCOutlinedTextField
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Entry point of the form. It wraps everything in a full-width vertically scrolling column with
 * 16-dimen padding. isKeyboardVisible becomes every field's isTyping callback, and validate
 * becomes resetFlow, which is called with the same user object after each change.
 */
@Composable
fun ContactInformationView(user: OtherUser, activity: BaseActivity, isKeyboardVisible: (Boolean) -> Unit,
                           validate: (OtherUser)->Unit) {
    val ime = WindowInsets.ime
    val imeBottom = ime.getBottom(LocalDensity.current)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.padding(all = dimensionResource(R.dimen.padding_16))
        ) {
            SetUpUI(user, isKeyboardVisible, validate)
            Spacer(
                modifier = Modifier.height(-imeBottom.dp)
            )
        }
    }
}

/**
 * Draws the heading and subheading above the fields and passes isTyping and resetFlow through
 * unchanged to ContactInfoView.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SetUpUI(user: OtherUser, isTyping: (Boolean) -> Unit, resetFlow: (OtherUser)->Unit) {
    val context = LocalContext.current
    val heading = stringResource(R.string.contact_information)
    val subHeading = stringResource(R.string.guest_contact_info_sub_header)

    Text(
        text = heading,
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFontFamily(),
        style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_28).value.sp)
    )
    Text(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_8)),
        text = subHeading,
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = defaultFontFamily(),
        style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_20).value.sp)
    )
    ContactInfoView(context, user, isTyping, resetFlow)
}

/**
 * Holds the state for the four fields and wires each one's filter, length limit, keyboard action
 * and scroll-into-view behaviour into a TextBox. Names use ImeAction.Next to move focus down, and
 * the phone uses Done to clear focus.
 */
@ExperimentalComposeUiApi
@Composable
private fun ContactInfoView(context: Context, user: OtherUser, isTyping: (Boolean) -> Unit, resetFlow: (OtherUser)->Unit) {
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // The field states are remembered without keys, so they are seeded from user only on first
    // composition. Later changes made to user elsewhere do not reset what the fields show. Both
    // branches yield the user's current text with the default zero selection.
    val firstNameValue = remember {
        mutableStateOf(
            if (user.firstName.isNotEmpty()) TextFieldValue(
                user.firstName
            ) else TextFieldValue()
        )
    }
    val lastNameValue = remember {
        mutableStateOf(
            if (user.lastName.isNotEmpty()) TextFieldValue(
                user.lastName
            ) else TextFieldValue()
        )
    }
    val emailValue = remember {
        mutableStateOf(
            if (user.email.isNotEmpty()) TextFieldValue(
                user.email
            ) else TextFieldValue()
        )
    }
    val phoneValue = remember {
        mutableStateOf(
            if (user.phone.isNotEmpty()) TextFieldValue(
                user.phone
            ) else TextFieldValue()
        )
    }

    // Because this call runs during composition, validation fires on first display with the
    // prefilled values. It fires again on every recomposition of this function, on top of the
    // calls made after each edit below.
    resetFlow(user)

    // One requester per field, attached through the modifier handed to TextBox. The area brought
    // into view is therefore the whole labeled block: title, field and footer row.
    val firstNameBringRequester = remember {
        BringIntoViewRequester()
    }
    val lastNameBringRequester = remember {
        BringIntoViewRequester()
    }
    val emailBringRequester = remember {
        BringIntoViewRequester()
    }
    val phoneBringRequester = remember {
        BringIntoViewRequester()
    }

    // When focus arrives, bringIntoView is launched on the composition scope. The verticalScroll
    // column in ContactInformationView then scrolls so the block is visible. The other three
    // handlers follow the same pattern with their own requester.
    val onFirstNameFocus = {focusState: FocusState ->
        if (focusState.isFocused) {
            scope.launch {
                firstNameBringRequester.bringIntoView()
            }
        }
    }
    val onLastNameFocus = {focusState: FocusState ->
        if (focusState.isFocused) {
            scope.launch {
                lastNameBringRequester.bringIntoView()
            }
        }
    }
    val onPhoneFocus = {focusState: FocusState ->
        if (focusState.isFocused) {
            scope.launch{
                phoneBringRequester.bringIntoView()
            }
        }
    }
    val onEmailFocus = {focusState: FocusState ->
        if (focusState.isFocused) {
            scope.launch {
                emailBringRequester.bringIntoView()
            }
        }
    }


    // Size changes of the field column animate with a 200 ms delay and LinearOutSlowIn easing.
    Column(modifier = Modifier.animateContentSize(animationSpec = tween(delayMillis = 200, easing = LinearOutSlowInEasing))) {
        //textbox
        TextBox(stringResource(R.string.edit_name_first_name), firstNameValue.value, true, true, maxLogEntryForLog,
            errorMsg = stringResource(R.string.order_detail_po_required),
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(firstNameBringRequester)
                .onFocusEvent(onFirstNameFocus)
                .padding(top = dimensionResource(R.dimen.margin_32)),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            textChange = {
                val strippedText = AppUtility.removeEmojis(it.text)
                if (strippedText.length <= maxLogEntryForLog) {
                    // Within the limit the incoming selection is kept. The state is written first
                    // so the field shows the text. The user is updated before resetFlow so
                    // validation sees the new value.
                    val newTextFieldValue = it.copy(text = strippedText)
                    firstNameValue.value = newTextFieldValue
                    user.firstName = newTextFieldValue.text
                    resetFlow(user)
                } else {
                    // Over the limit only the first maxLogEntryForLog characters are kept and the
                    // cursor is put at their end. Example: pasting 12 characters keeps the first 9
                    // and sets the selection to 9..9.
                    val newText = strippedText.substring(0, maxLogEntryForLog)
                    val newTextFieldValue = it.copy(text = newText, selection = TextRange(maxLogEntryForLog, maxLogEntryForLog))
                    firstNameValue.value = newTextFieldValue
                    user.firstName = newTextFieldValue.text
                    resetFlow(user)
                }
            }, isTyping = isTyping)

        // The last name follows the same rules as the first name: emoji removal, a 9-character
        // limit with a visible counter, and word capitalization.
        TextBox(stringResource(R.string.edit_name_last_name), lastNameValue.value, true, true, maxLogEntryForLog,
            errorMsg = stringResource(R.string.order_detail_po_required),
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(lastNameBringRequester)
                .onFocusEvent(onLastNameFocus)
                .padding(top = dimensionResource(R.dimen.margin_8)),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ), keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            textChange = {
                val strippedText = AppUtility.removeEmojis(it.text)
                if (strippedText.length <= maxLogEntryForLog) {
                    val newTextFieldValue = it.copy(text = strippedText)
                    lastNameValue.value = newTextFieldValue
                    user.lastName = newTextFieldValue.text
                    resetFlow(user)
                } else {
                    val newText = strippedText.substring(0, maxLogEntryForLog)
                    val newTextFieldValue = it.copy(text = newText, selection = TextRange(maxLogEntryForLog, maxLogEntryForLog))
                    lastNameValue.value = newTextFieldValue
                    user.lastName = newTextFieldValue.text
                    resetFlow(user)
                }

            }, isTyping = isTyping)

        // The title is uppercased with Locale.ROOT so casing does not depend on the device
        // language. The counter is hidden, and the limit is maxEmailLength.
        TextBox(stringResource(R.string.email).uppercase(Locale.ROOT), emailValue.value, true, false, maxEmailLength,
            errorMsg = stringResource(R.string.order_detail_po_required),
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(emailBringRequester)
                .onFocusEvent(onEmailFocus)
                .padding(top = dimensionResource(R.dimen.margin_8)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            textChange = {
                var newText = ""
                for(character in it.text) {
                    // Any character not found in the valid_email_characters resource string is
                    // dropped. The resource is fetched from context again for every character
                    // checked.
                    if(context.resources.getString(R.string.valid_email_characters).contains(character)) {
                        newText += character
                    }
                }

                if (newText.length <= maxEmailLength) {
                    val newTextFieldValue = it.copy(text = newText)
                    emailValue.value = newTextFieldValue
                    user.email = newTextFieldValue.text
                    resetFlow(user)
                } else {
                    // Truncation happens after filtering, so dropped characters never count toward
                    // the 65-character limit. The cursor then sits at 65.
                    val shortText = newText.substring(0, maxEmailLength)
                    val newTextFieldValue = it.copy(text = shortText, selection = TextRange(maxEmailLength, maxEmailLength))
                    emailValue.value = newTextFieldValue
                    user.email = newTextFieldValue.text
                    resetFlow(user)
                }

            }, isTyping = isTyping)

        // The same string serves both as the empty-field placeholder and as the mask whose
        // unfilled tail maskPhoneNumber draws in gray.
        val phonePlaceholder = stringResource(R.string.phone_number_placeholder)
        // The stored phone value holds digits only. Parentheses, spaces and the dash exist only in
        // the visual transformation, so user.phone never contains them. Done clears focus, which
        // makes TextBox report isTyping(false).
        TextBox(stringResource(R.string.settings_phone).uppercase(Locale.ROOT), phoneValue.value, true, false, maxPhoneNumber,
            errorMsg = stringResource(R.string.order_detail_po_required),
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(phoneBringRequester)
                .onFocusEvent(onPhoneFocus)
                .padding(top = dimensionResource(R.dimen.margin_8)),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            visualTransformation = VisualTransformation { maskPhoneNumber(it, phonePlaceholder) },
            placeHolder = { Text(phonePlaceholder) },
            textChange = {
                var newText = ""
                for (character in it.text) {
                    // Example: pasting "(555) 123-4567" keeps "5551234567", exactly 10 digits, so
                    // the first branch stores it.
                    if (Character.isDigit(character)) {
                        newText += character
                    }
                }
                if (newText.length <= maxPhoneNumber) {
                    val newTextFieldValue = it.copy(text = newText)
                    phoneValue.value = newTextFieldValue
                    user.phone = newTextFieldValue.text
                    resetFlow(user)
                } else {
                    // With more than 10 digits the first 10 are kept and the cursor is placed at
                    // 10. That is the last original offset the phone mapping handles before its
                    // catch-all.
                    val shortText = newText.substring(0, maxPhoneNumber)
                    val newTextFieldValue = it.copy(text = shortText, selection = TextRange(maxPhoneNumber, maxPhoneNumber))
                    phoneValue.value = newTextFieldValue
                    user.phone = newTextFieldValue.text
                    resetFlow(user)
                }
            }, isTyping = isTyping)
    }
}

/**
 * Renders one labeled single-line field: a title, an outlined text field with red selection
 * handles, and a footer row. The caller's modifier goes on the outer column, not the field. The
 * field is fully controlled: onValueChange goes straight to textChange, so only what the caller
 * writes back into textState is shown.
 */
@Composable
private fun TextBox(title: String, textState: TextFieldValue, showTitle: Boolean,
                    showCount:Boolean, maxChar: Int, countColor: Color = colorResource(R.color.black), errorMsg: String, modifier: Modifier,
                     keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                     keyboardActions: KeyboardActions = KeyboardActions(),
                     visualTransformation: VisualTransformation = VisualTransformation.None,
                     placeHolder: (@Composable () -> Unit)? = null,
                     textChange: (TextFieldValue) -> Unit,
                     isTyping: (Boolean) -> Unit) {
    val handleColor = colorResource(R.color.coke_red)
    val scope = rememberCoroutineScope()
    val bringRequester = remember {
        BringIntoViewRequester()
    }
    // override the text selection colors
    val customTextSelectionColors: TextSelectionColors = TextSelectionColors(
        handleColor = handleColor,
        backgroundColor = handleColor.copy(alpha = 0.4f)
    )

    Column(modifier = modifier) {
        Text(
            text = title,
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = defaultFontFamily(),
            lineHeight = dimensionResource(R.dimen.size_20).value.sp
        )

        // override the text selection colors
        CompositionLocalProvider(
            LocalTextSelectionColors provides customTextSelectionColors
        ) {
            // Focus changes drive the typing callback. On gaining focus a coroutine calls
            // isTyping(true) and then requests bringIntoView. On losing focus isTyping(false) is
            // called directly.
            FCOutlinedTextField(
                value = textState,
                onValueChange = textChange,
                modifier = Modifier
                    .clearFocusOnKeyboardDismiss()
                    .padding(top = dimensionResource(R.dimen.margin_16))
                    .fillMaxWidth()
                    .onFocusChanged { focusstate ->
                        if (focusstate.hasFocus) {
                            scope.launch {
                                isTyping(true)
                                bringRequester.bringIntoView()
                            }
                        } else if (!focusstate.hasFocus) {
                            isTyping(false)
                        }
                    },
                textStyle = TextStyle(
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily(),
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp
                ),
                placeholder = placeHolder,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.black),
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = colorResource(R.color.black),
                    focusedIndicatorColor = colorResource(R.color.black),
                    unfocusedIndicatorColor = colorResource(R.color.secondary_gray_50)
                )
            )
        }

        // Both footer texts take weight 1f, so each gets half the row when both show. The helper
        // text is controlled by showTitle, not by the field's content, and is shown whatever the
        // field holds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.margin_8))
        ) {
            if(showTitle) GetTextView(
                modifier = Modifier.weight(1f),
                text = errorMsg,
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                color = colorResource(R.color.secondary_gray_50),
                lineHeight = dimensionResource(R.dimen.size_14).value.sp
            )
            // The counter shows the raw text length over maxChar, for example "4/9" for a
            // four-letter name. It counts stored characters, not the formatted display.
            if(showCount) GetTextView(
                modifier = Modifier.weight(1f),
                text = textState.text.length.toString() + "/" + maxChar.toString(),
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                textAlign = TextAlign.End,
                color = countColor,
                lineHeight = dimensionResource(R.dimen.size_16).value.sp
            )
        }
    }
}

/**
 * Formats up to 10 stored digits as a parenthesized 3-3-4 phone number and appends the rest of the
 * mask in light gray. The returned OffsetMapping converts cursor positions both ways. Original
 * offsets move right past the inserted separators. Transformed offsets that land on a separator or
 * in the gray tail map back to the nearest digit boundary.
 */
fun maskPhoneNumber(
    text: AnnotatedString,
    mask: String
): TransformedText {
    // At most the first 10 characters are formatted. The phone textChange already limits input to
    // 10, so this only matters for other inputs.
    val trimmed = if(text.text.length >= 10) text.text.slice(0..9) else text.text

    val annotatedString = buildAnnotatedString {
        for (i in trimmed.indices) {
            // Separators go before digits 0, 3 and 6. Example: "5551234567" becomes "(555)
            // 123-4567", which is 14 characters. "5551" becomes "(555) 1".
            if (i == 0) append("(")
            if (i == 3) append(") ")
            if (i == 6) append("-")
            append(trimmed[i])
        }
        // Inside the builder, length is the formatted text's current length. The gray tail is
        // therefore the mask's last (mask.length minus formatted length) characters, continuing
        // the mask from where the typed part ends. With empty input the whole mask is appended.
        pushStyle(SpanStyle(Color.LightGray))
        append(mask.takeLast(mask.length - length))
    }

    val phoneNumberOffsetTranslator = object : OffsetMapping {
        // The shift depends on how many separators precede the offset. Offsets 1 to 3 add 1 for
        // "(", 4 to 6 add 3 for "(" and ") ", and 7 to 10 add 4 for the dash too. Example: 3 maps
        // to 4, after "(555"; 4 maps to 7, after "(555) 1"; 10 maps to 14. Anything above 10 is
        // pinned to 14.
        override fun originalToTransformed(offset: Int): Int {
            if(offset == 0)
                return offset
            if (offset <= 3)
                return offset + 1
            if (offset <= 6)
                return offset + 3
            if (offset <= 10)
                return offset + 4
            return 14
        }

        // Offsets 1 to 4 lose 1, so 4 maps to 3. Offsets 5 and 6, inside ") ", snap to 3. Offsets
        // 7 to 9 lose 3, so 9, just before the dash, maps to 6. Offset 10, just after the dash,
        // also maps to 6. Offsets 11 to 14 lose 4, and anything beyond 14 maps to 10.
        override fun transformedToOriginal(offset: Int): Int {
            var newOffset = offset
            if(newOffset != 0) {
                if (newOffset <= 4)
                    newOffset--
                else if (newOffset <= 6) newOffset = 3
                else if (newOffset <= 9) newOffset -= 3
                else if (newOffset == 10) newOffset = 6
                else if (newOffset <= 14) newOffset -= 4
                else newOffset = 10
            }
            // Clamping keeps a tap in the gray mask tail at the end of the real digits. Example:
            // with "555" stored, transformed offset 12 gives 8, which is clamped to 3.
            return newOffset.coerceAtMost(text.length)
        }
    }

    return TransformedText(annotatedString, phoneNumberOffsetTranslator)
}

/**
 * Ten digits matches the 3-3-4 grouping and offset tables in maskPhoneNumber, so changing this
 * value means changing those as well.
 */
private val maxPhoneNumber = 10
private val maxEmailLength = 65
/**
 * Shared limit and counter maximum for both the first and last name fields.
 */
private val maxLogEntryForLog = 9
