/*
 * Builds the search-by-phone screen of the find-outlet flow. SearchByPhoneNumberView seeds a
 * remembered phone field from the view model's searchBy pair and passes it to SetupPhoneNumberUI,
 * which lays out the headings, a masked PhoneTextBox and a help box. Each edit is filtered to
 * digits, capped at ten, written back to the remembered state and sent to the view model as a pair
 * whose second value is empty. The shared buttonEnable state is set on every recomposition and
 * inside the change handler, so the caller's button tracks whether ten digits are present.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils
import com.sydenex.android.cep.base.infrastructure.components.FCOutlinedTextField
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.NeedHelpBox
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.thirsty.view.est.steps.applyPhoneMask
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

/**
 * Wraps FCOutlinedTextField in a column with custom text-selection colours and an optional note
 * beneath it. It keeps no state of its own, so the caller owns the value and must feed each
 * onTextChange result back in as text. The leadingIcon slot is passed to the field as its
 * placeholder, not as a leading icon. Both indicator colours default to the same gray, so focus
 * changes nothing on screen unless a different accentColor is supplied.
 */
@Composable
fun PhoneTextBox(
    text: TextFieldValue,
    showRequiredField: Boolean,
    requiredFieldText: String,
    modifier: Modifier,
    accentColor: Color = colorResource(id = R.color.secondary_gray_50),
    idleColor: Color = colorResource(id = R.color.secondary_gray_50),
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    actions: KeyboardActions = KeyboardActions(),
    transformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onTextChange: (TextFieldValue) -> Unit,
) {
    // The selection handle is coke_red at full opacity, and the highlighted selection uses the
    // same colour at 40% alpha so the selected digits stay readable.
    val textSelectionColors = TextSelectionColors(
        handleColor = colorResource(R.color.coke_red),
        backgroundColor = colorResource(R.color.coke_red).copy(alpha = 0.4f)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Providing the colours here limits them to this text field instead of every field further
        // down the tree.
        CompositionLocalProvider(
            LocalTextSelectionColors provides textSelectionColors
        ) {

            FCOutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = KeyboardUtils.instance.clearFocusOnKeyboardDismiss(
                    modifier = Modifier
                )
                    .padding(top = dimensionResource(id = R.dimen.margin_0))
                    .fillMaxWidth()
                    .onFocusChanged { },
                textStyle =TextStyle(
                    fontFamily = defaultFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp
                ),
                visualTransformation = transformation,
                keyboardOptions = options,
                keyboardActions = actions,
                singleLine = true,
                placeholder = leadingIcon,
                trailingIcon = trailingIcon,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.black),
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = colorResource(R.color.black),
                    focusedIndicatorColor = accentColor,
                    unfocusedIndicatorColor = idleColor
                )
            )
        }

        // The note is drawn in accentColor, so it matches the field's focused indicator colour.
        if (showRequiredField){
            GetTextView(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.margin_8)),
                text = requiredFieldText,
                fontSize = dimensionResource(id = R.dimen.font_size_10).value.sp,
                color = accentColor,
                lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp
            )
        }
    }
}

/**
 * Reads searchBy as Compose state and uses its first value as the initial field text, or an empty
 * string when the pair is null. Because remember has no keys, the seed is taken only on first
 * composition. A searchBy value that arrives or changes later does not reset the text the user is
 * editing.
 */
@Composable
fun SearchByPhoneNumberView(
    buttonEnable: MutableState<Boolean>,
    viewModel: FindOutletViewModel,
    needHelpOnClick: () -> Unit,
)
{
    val searchByPhone = viewModel.searchBy.observeAsState().value
    val phoneNumber = remember {
        mutableStateOf(
            TextFieldValue(
                text = searchByPhone?.first ?: ""
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SetupPhoneNumberUI(buttonEnable, phoneNumber, viewModel, needHelpOnClick)
    }
}

@Composable
fun SetupPhoneNumberUI(
    buttonEnable: MutableState<Boolean>,
    phoneNumber: MutableState<TextFieldValue>,
    viewModel: FindOutletViewModel,
    needHelpOnClick: () -> Unit
) {
    // This runs on every recomposition, so a field seeded with ten digits from the view model
    // enables the button before any edit. For example, "5551234567" has length 10 and sets it to
    // true, while nine digits set it to false.
    buttonEnable.value = phoneNumber.value.text.length >= 10
    val focusManager = LocalFocusManager.current
    // The same string is used as the grey placeholder text and as the pattern given to
    // applyPhoneMask.
    val mask = stringResource(id = R.string.phone_number_placeholder)

    GetTextView(
        text = stringResource(id = R.string.phone_number),
        fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(id = R.dimen.font_size_28).value.sp,
        color = colorResource(id = R.color.black)
    )

    GetTextView(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.margin_16)
        ),
        text = stringResource(id = R.string.search_by_phone_information_message),
        fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp,
        color = colorResource(id = R.color.black)
    )

    GetTextView(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.margin_24)
            ),
        text = stringResource(id = R.string.phone),
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp,
        color = colorResource(id = R.color.black)
    )

    // The number keyboard shows a Done action, and onDone only clears focus; nothing is submitted
    // from the keyboard.
    PhoneTextBox(
        text = phoneNumber.value,
        modifier = Modifier
            .fillMaxWidth(),
        requiredFieldText = stringResource(id = R.string.order_detail_po_required),
        options = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        actions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        transformation = VisualTransformation {
            // The mask changes only what is displayed. The stored TextFieldValue and the pair sent
            // to the view model both hold bare digits.
            applyPhoneMask(
                it,
                mask
            )
        },
        leadingIcon = {
            Text(
                text = mask,
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp,
                color = colorResource(R.color.mc_grey_silver)
            )
        },
        showRequiredField = true,
        onTextChange = {
            // Keep digits only, capped at 10 with the cursor moved to the end when cut off
            val digitsOnly =
                it.text.filter { char -> char.isDigit() }

            if (digitsOnly.length <= 10) {
                // The button is updated at once for input of ten digits or fewer. The overflow
                // branch does not set it, because its stored text is exactly ten digits and the
                // check at the top then yields true on the next recomposition.
                buttonEnable.value = digitsOnly.length >= 10
                phoneNumber.value =
                    it.copy(
                        text = digitsOnly
                    )
            } else {
                // Overflow is cut to the first ten digits, and the cursor is forced to index 10
                // because the incoming selection indexes the unfiltered text. For example, pasting
                // "(555) 123-45678" filters to "55512345678", which is eleven digits, so
                // "5551234567" is stored with the cursor at the end. Either branch then pushes the
                // stored digits to the view model through updateSearchBy.
                phoneNumber.value =
                    it.copy(
                        text = digitsOnly.substring(startIndex = 0, endIndex = 10),
                        selection = TextRange(10, 10)
                    )
            }

            viewModel.updateSearchBy(Pair(phoneNumber.value.text, ""))
        }
    )

    // Adds a fixed 32-unit white gap between the phone field and the help box.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(R.dimen.margin_32))
            .background(color = colorResource(R.color.white))
    )

    // The help box only forwards its click to the callback supplied by the caller of
    // SearchByPhoneNumberView.
    NeedHelpBox(needHelpOnClick = needHelpOnClick)
}
