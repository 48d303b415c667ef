/*
 * Builds the part of the find-outlet screen that searches by store number: a heading, a message, a
 * labelled text field and a help box. SearchByStoreNumberView only lays out a padded full-size
 * column and hands its content to SetupStoreNumUI. The field's text is held in local remembered
 * state. Each edit or clear also goes to the view model as a pair whose second element is empty.
 * The caller's buttonEnable flag is kept in step with whether the field has any text, and typed
 * input passes through filterStoreNumberInput before it reaches the field.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.NeedHelpBox
import com.sydenex.android.cep.base.infrastructure.components.headlineFontFamily
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

/**
 * The arguments pass straight through to SetupStoreNumUI; the caller owns buttonEnable and reads
 * it to drive its own action button.
 */
@Composable
fun SearchByStoreNumberView(
    buttonEnable: MutableState<Boolean>,
    viewModel: FindOutletViewModel,
    needHelpOnClick: (() -> Unit)
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SetupStoreNumUI(buttonEnable, viewModel, needHelpOnClick)
    }
}

@Composable
fun SetupStoreNumUI(buttonEnable: MutableState<Boolean>,
                    viewModel: FindOutletViewModel, needHelpOnClick: (() -> Unit)) {

    // Observing searchBy as state makes this UI recompose whenever the view model publishes a new
    // pair.
    val searchBy = viewModel.searchBy.observeAsState()
    // The field is seeded only once, from the first element of the pair present at first
    // composition, so a later searchBy change does not overwrite what the user typed; with no
    // value yet it starts empty.
    val textState = remember { mutableStateOf(TextFieldValue(searchBy.value?.first ?: "")) }

    // This is recomputed on each recomposition, so text restored from the view model enables the
    // button at once, and an empty field disables it.
    buttonEnable.value = textState.value.text.length >= 1

    val focusManager = LocalFocusManager.current
    val hint = stringResource(R.string.restore_number_hint)

    GetTextView(
        text = stringResource(id = R.string.store_num),
        fontSize = dimensionResource(id = R.dimen.font_size_28).value.sp,
        lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp,
        textColor = colorResource(id = R.color.black),
        fontWeight = FontWeight.Medium

    )

    GetTextView(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_16)),
        text = stringResource(id = R.string.search_by_store_num_outlet_message),
        fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp,
        textColor = colorResource(id = R.color.black)
    )

    //input hint
    Text(
        text = stringResource(id = R.string.store_num),
        fontFamily = headlineFontFamily(),
        fontWeight = FontWeight.Medium,
        color = colorResource(id = R.color.black),
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        style = TextStyle(
            lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp,
        ),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_24)),
    )

    // The keyboard asks for capital letters, and Done only clears focus; the field shows
    // textState, which changes only through the filter or the clear icon.
    TextBox(
        textState.value, true, requiredFieldText = stringResource(R.string.order_detail_po_required),
        modifier = Modifier.fillMaxWidth(),
        options = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        actions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        placeholder = {
            Text(
                text = hint,
                color = colorResource(id = R.color.mc_grey_silver),
                fontSize = dimensionResource(id = R.dimen.font_size_12)
                    .value.sp, lineHeight = dimensionResource(id = R.dimen.font_size_16)
                    .value.sp,
            )
        },
        trailingIcon = {
            if (textState.value.text.isNotEmpty()) {
                // The icon is shown only while there is text. Clearing resets all three places
                // that hold the value: the local field, the button flag and the view model.
                Icon(
                    painter = painterResource(id = R.drawable.ic_clear),
                    contentDescription = "Clear asset number",
                    modifier = Modifier.clickable {
                        textState.value = TextFieldValue("")
                        buttonEnable.value = false
                        viewModel.updateSearchBy(Pair("", ""))
                    },
                )
            }
        },
        onTextChange = {
            filterStoreNumberInput(
                textState,
                7,
                buttonEnable,
                1, viewModel, it
            )
        }
    )

    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.margin_32))
            .background(colorResource(id = R.color.white))
    )

    NeedHelpBox { needHelpOnClick() }

}

// Keeps only letters and digits, uppercased and capped at maxLen, then publishes the result.
private fun filterStoreNumberInput(
    textState: MutableState<TextFieldValue>,
    maxLen: Int,
    buttonEnable: MutableState<Boolean>,
    minLen: Int,
    viewModel: FindOutletViewModel,
    data: TextFieldValue
) {
    // Example: with maxLen 7, typing "ab-12 34x9" filters to "AB1234X9", which is eight
    // characters, so the else branch keeps "AB1234X".
    val value = data.text.filter { it.isLetterOrDigit() }.uppercase()
    // The copy reuses the selection and composition of the incoming value and only replaces its
    // text.
    textState.value = if (value.length <= maxLen) {
        data.copy(value)
    } else {
        // When the text is cut, the composition range is collapsed to the position maxLen, the end
        // of the kept text.
        data.copy(
            value.substring(0, maxLen),
            composition = TextRange(maxLen, maxLen)
        )
    }
    // The length is measured on the filtered text before truncation. With minLen 1 this gives the
    // same result as the kept text, because truncating to 7 never leaves a non-empty value empty.
    buttonEnable.value = value.length >= minLen
    // This publishes the kept text, not the raw input, with an empty second element, the same
    // shape the clear icon sends.
    viewModel.updateSearchBy(Pair(textState.value.text, ""))
}
