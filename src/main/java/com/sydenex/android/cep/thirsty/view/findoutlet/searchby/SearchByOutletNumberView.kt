/*
 * Renders the search-by-outlet-number form, where the caller owns the button-enabled flag and the
 * view model holds the search value. SearchByOutletView seeds a local TextFieldValue from the view
 * model's searchBy and hands it to SetupUI. SetupUI lays out the headings, the number input, a
 * spacer and the help box, and recalculates buttonEnable from the text length on every
 * recomposition. Each edit passes through TextBox's onTextChange, is reduced to digits, is capped
 * at 12, is stored in selectedOutlet and is then pushed to viewModel.updateSearchBy as Pair(text,
 * ""). TextBox applies the field styling and the required-field caption.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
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
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

/**
 * Entry composable that fills the available space with 16dp padding. It keeps the typed outlet
 * number in a remembered state, so the value survives recomposition, and forwards needHelpOnClick
 * to the help box.
 */
@Composable
fun SearchByOutletView(
    buttonEnable: MutableState<Boolean>,
    viewModel: FindOutletViewModel,
    needHelpOnClick: () -> Unit
) {
    // observeAsState yields null until the LiveData holds a value. A null pair or a null first
    // element falls back to an empty field on the next line.
    val searchData = viewModel.searchBy.observeAsState().value?.first
    // remember reads searchData only on first composition, so a later change to searchBy does not
    // overwrite what the user has typed.
    val selectedOutlet = remember { mutableStateOf(TextFieldValue(searchData ?: "")) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SetupUI(buttonEnable, selectedOutlet, viewModel, needHelpOnClick)
    }
}
/**
 * Builds the form body inside the caller's Column. The caller must supply selectedOutlet, which
 * SetupUI both reads and writes.
 */
@Composable
fun SetupUI(
    buttonEnable: MutableState<Boolean>,
    selectedOutlet: MutableState<TextFieldValue>,
    viewModel: FindOutletViewModel,
    needHelpOnClick: () -> Unit
) {
    // Because this runs during composition, any text change that triggers recomposition re-derives
    // the flag. For example, "1234567" has length 7 and enables the button, while "123456" has
    // length 6 and disables it.
    buttonEnable.value =
        selectedOutlet.value.text.length >= 7
    val focusManager = LocalFocusManager.current
    // The hint is resolved here, outside the placeholder lambda, and captured by it.
    val placeholder = stringResource(R.string.account_number_hint)
    GetTextView(
        text = stringResource(R.string.bottom_navigation_account),
        fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.black),
        lineHeight = dimensionResource(R.dimen.font_size_28).value.sp
    )
    GetTextView(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_16)),
        text = stringResource(R.string.search_by_outlet_information_message),
        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.black),
        lineHeight = dimensionResource(R.dimen.font_size_20).value.sp
    )
    GetTextView(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_24)),
        text = stringResource(R.string.account_outlet_number),
        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.black),
        lineHeight = dimensionResource(R.dimen.font_size_20).value.sp
    )
    // enabled is true, so the required-field caption always appears under the input.
    TextBox(
        text = selectedOutlet.value,
        enabled = true,
        requiredFieldText = stringResource(R.string.order_detail_po_required),
        modifier = Modifier
            .fillMaxWidth(),
        options = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        actions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        placeholder = {
            Text(
                text = placeholder,
                color = colorResource(R.color.mc_grey_silver),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.font_size_16).value.sp,
            )
        },
        trailingIcon = {
            if (selectedOutlet.value.text.isNotEmpty())
                Icon(
                    painterResource(id = R.drawable.ic_clear),
                    "Clear outlet number",
                    Modifier.clickable {
                        // The clear icon empties the field and disables the button. It also writes
                        // an empty pair to the view model so the stored search is cleared too, and
                        // so SearchByOutletView will not reseed an old value.
                        selectedOutlet.value = TextFieldValue("")
                        buttonEnable.value = false
                        viewModel.updateSearchBy(Pair("", ""))
                    }
                )
        },
        onTextChange = {
                // Digits only, at most 12 of them; the button needs at least 7 characters
                val newText = it.text.filter { it.isDigit() }
                selectedOutlet.value = if (newText.length <= 12) {
                    buttonEnable.value = it.text.length >= 7
                    // Inside the limit, the incoming selection and composition are kept and only
                    // the text is replaced with its digit-only version.
                    it.copy(text = newText)
                } else {
                    // Over the limit, the digits are cut to the first 12. For example, pasting
                    // "12345678901234" leaves "123456789012" with composition set to
                    // TextRange(12).
                    it.copy(
                        text = newText.substring(0, 12),
                        composition = TextRange(12)
                    )
                }
                viewModel.updateSearchBy(Pair(selectedOutlet.value.text, ""))
            })
    // This gives a 32dp vertical gap between the input and the help box.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(R.dimen.margin_32))
            .background(color = colorResource(R.color.white))
    )
    // Clicks on the help box are forwarded unchanged to the caller's callback.
    NeedHelpBox({
        needHelpOnClick()
    })
}

/**
 * Outlined single-line text field with selection colours and keyboard settings, plus an optional
 * caption below it. The nullable options, actions and transformation are passed straight to
 * FCOutlinedTextField. Every change is reported through onTextChange, so the caller must feed the
 * new value back through text for the field to update.
 */
@Composable
fun TextBox(
    text: TextFieldValue,
    enabled: Boolean,
    requiredFieldText: String,
    modifier: Modifier,
    options: KeyboardOptions? = KeyboardOptions(),
    actions: KeyboardActions? = KeyboardActions(),
    transformation: VisualTransformation? = VisualTransformation.None,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onTextChange: (TextFieldValue) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selection handle uses coke_red, and the selection highlight uses the same colour at
        // 40% alpha.
        val customTextSelectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.coke_red),
            backgroundColor = colorResource(R.color.coke_red).copy(alpha = 0.4f)
        )
        // Providing the colours through CompositionLocalProvider limits them to this field instead
        // of the whole screen.
        CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
            FCOutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = KeyboardUtils.instance.clearFocusOnKeyboardDismiss(Modifier)
                    .padding(top = dimensionResource(R.dimen.margin_8))
                    .fillMaxWidth().onFocusChanged { },
                textStyle = TextStyle(
                    fontFamily = defaultFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_16).value.sp
                ),
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                visualTransformation = transformation,
                keyboardOptions = options,
                keyboardActions = actions,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.black),
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = colorResource(R.color.black),
                    focusedIndicatorColor = colorResource(R.color.secondary_gray_50),
                    unfocusedIndicatorColor = colorResource(R.color.secondary_gray_50),
                    trailingIconColor = Color.Unspecified
                ),
            )
        }
        // enabled only controls whether the caption is shown. It is not passed to the text field,
        // so the input stays editable either way.
        if (enabled) {
            GetTextView(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.margin_8)),
                text = requiredFieldText,
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                color = colorResource(R.color.secondary_gray_50),
                lineHeight = dimensionResource(R.dimen.font_size_14).value.sp
                )
        }
    }
}
