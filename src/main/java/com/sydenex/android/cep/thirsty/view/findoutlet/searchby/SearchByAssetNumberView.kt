/*
 * Renders the asset-number search form of the find-outlet flow in Jetpack Compose and keeps its
 * text field, a shared enable flag and the view model's search pair in step.
 * SearchByAssetNumberView only lays out a padded column and hands both inputs to SetupAssetUI.
 * SetupAssetUI seeds its field once from the view model's searchBy pair. On every edit it filters
 * the text, sets buttonEnable from the text's length and writes the text back through
 * updateSearchBy. The caller owns buttonEnable; this code writes it on each recomposition, edit
 * and clear.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

import java.util.Locale

/**
 * Passes the caller's enable flag and view model unchanged to SetupAssetUI inside a full-size
 * column padded by padding_16, with children stacked from the top and aligned to the start.
 */
@Composable
fun SearchByAssetNumberView(
    buttonEnable: MutableState<Boolean>,
    viewModel: FindOutletViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SetupAssetUI(buttonEnable =buttonEnable, viewModel = viewModel)
    }
}

@Composable
fun SetupAssetUI(
    buttonEnable: MutableState<Boolean>,
    viewModel: FindOutletViewModel
) {
    // This is null until searchBy holds a value, and then the field starts empty.
    val pair = viewModel.searchBy.observeAsState().value
    // remember keeps this state across recompositions, so the pair is read only on first
    // composition; later changes to searchBy do not reset text the user is editing.
    val assetNumberState = remember { mutableStateOf(TextFieldValue(pair?.first ?: "")) }
    // This runs on every recomposition, so a restored value of five or more characters enables the
    // button before any edit, while four characters leave it disabled.
    buttonEnable.value = assetNumberState.value.text.length >= 5
    val focusManager = LocalFocusManager.current
    val assetNumber = stringResource(R.string.asset_number)
    // Locale.ROOT keeps the upper-casing of the label independent of the device language.
    val assetNumberUpper = assetNumber.uppercase(Locale.ROOT)
    val accountNumber = stringResource(R.string.account_number_hint)

    GetTextView(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.margin_12)
            ),
        text = assetNumber,
        fontWeight = FontWeight.Medium,
        textSize = dimensionResource(R.dimen.font_size_20).value.sp,
        textColor = colorResource(R.color.black),
        lineHeight = dimensionResource(R.dimen.font_size_28).value.sp
    )

    Text(
        text = stringResource(R.string.search_by_asset_information_message),
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily(),
        style = TextStyle(
            lineHeight = dimensionResource(R.dimen.font_size_20).value.sp
        )
    )

    // Lable Name
    Text(
        text = assetNumberUpper,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_24)),
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily(),
        style = TextStyle(
            lineHeight = dimensionResource(R.dimen.font_size_20).value.sp
        )
    )

    TextBox(
        text = assetNumberState.value,
        enabled = true,
        requiredFieldText = stringResource(R.string.order_detail_po_required),
        modifier = Modifier.fillMaxWidth(),
        options = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text
        ),
        actions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        placeholder = {
            Text(
                text = accountNumber,
                color = colorResource(R.color.mc_grey_silver),
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                lineHeight = dimensionResource(R.dimen.font_size_16).value.sp
            )
        },
        trailingIcon = {
            if (assetNumberState.value.text.isNotEmpty()) {
                // The icon is drawn only while the field has text, so an empty field shows no
                // clear control.
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = "Clear asset number",
                    modifier = Modifier
                        .clickable {
                            // Reset the text field
                            assetNumberState.value = TextFieldValue("")
                            // Clearing also disables the button directly, because no text-change
                            // callback runs for this reset.
                            buttonEnable.value = false
                            // Clears the stored search as well, so the next time this form is
                            // first composed it seeds an empty field rather than the old number.
                            viewModel.updateSearchBy(Pair("", ""))
                        }
                )
            }
        },
        onTextChange = {
            val maxLength = 20
            val minLength = 5
            val filteredText = (it.text)
                .filter { char -> char.isLetterOrDigit() }
                .uppercase()

            assetNumberState.value = if (filteredText.length <= maxLength) {
                // Filtering keeps only letters and digits, upper-cased, so typing "ab-12c" stores
                // "AB12C". That is five characters, which enables the button, and it is sent as
                // the pair's first element with an empty second.
                it.copy(text = filteredText)
            } else {
                // Input longer than 20 characters, such as a pasted 25-character code, keeps only
                // its first 20.
                val trimmedText = filteredText.substring(0, maxLength)
                // The cursor moves to position 20, the end of the trimmed text, so it cannot point
                // past the shortened value.
                it.copy(text = trimmedText, selection = TextRange(maxLength))
            }

            buttonEnable.value = filteredText.length >= minLength

            viewModel.updateSearchBy(Pair(assetNumberState.value.text, ""))
        }
    )
}
