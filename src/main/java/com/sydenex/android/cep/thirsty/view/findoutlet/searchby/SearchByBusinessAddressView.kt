/*
 * Renders a form for finding an outlet by street address and postal code, and keeps the caller's
 * search button state in step with it. SearchByBusinessAddressView wraps SetUpUI in a padded
 * column. SetUpUI seeds two local text states from the view model's searchBy pair and draws each
 * through TextBox. On every edit it writes both texts back through updateSearchBy and recomputes
 * the caller-owned buttonEnable flag, which is true only when each text has at least 5 characters.
 * TextBox is a stateless layout of a label, an outlined field and an optional supporting line, so
 * the caller's onValueChange decides what text is shown.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.KeyboardUtils
import com.sydenex.android.cep.base.infrastructure.components.FCOutlinedTextField
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.NeedHelpBox
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

import java.util.Locale

/**
 * buttonEnable is owned by the caller and written from here, both during composition and on each
 * edit, so whoever reads it sees the form's current validity. The help click is passed down
 * unchanged.
 */
@Composable
fun SearchByBusinessAddressView(buttonEnable: MutableState<Boolean>, viewModel: FindOutletViewModel, needHelpOnClick: () -> Unit) {

    Column(
        Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.padding_16)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
          // The trailing lambda forwards to needHelpOnClick each time the help box is tapped.
          SetUpUI(buttonEnable,viewModel){needHelpOnClick()}

    }
}

@Composable
private fun SetUpUI(buttonEnable: MutableState<Boolean>, searchByViewModel: FindOutletViewModel, needHelpUI: () -> Unit) {
        // observeAsState yields null until the LiveData has a value, and the fields then start
        // empty. The field states are remembered without a key, so only the value present at first
        // composition seeds them. Later emissions do not overwrite what the user has typed.
        val searchBy = searchByViewModel.searchBy.observeAsState().value
        val listState = rememberLazyListState()
        // Shared by both fields' keyboard actions: Next on the address moves focus down to the
        // postal code, and Done on the postal code clears focus.
        val focusManager = LocalFocusManager.current
        // PRIMARY ADDRESS ----------------------------------------------
        val primaryAddress = remember { mutableStateOf(TextFieldValue(searchBy?.first ?: "")) }
        // POSTAL CODE ----------------------------------------------
        val postalCode = remember { mutableStateOf(TextFieldValue(searchBy?.second ?: "")) }

        // Re-evaluated on every recomposition, so the flag also matches values restored from the
        // view model. For example, "MAIN ST" (7) with "1234" (4) gives false, and "1234" becoming
        // "12345" gives true.
        buttonEnable.value = ((primaryAddress.value.text.length >=5 && postalCode.value.text.length >=5))

        // The list holds an empty header item and a single item that contains the whole form, so
        // both fields and the help box compose and scroll as one unit.
        LazyColumn(
            state = listState
        )
        {
            // A keyed item whose content emits no UI.
            item(key = "HEADER",
                content = { }
            )
            // Both fields keep only letters, digits and whitespace, and uppercase with Locale.ROOT
            // so the result does not depend on the device locale. The address is capped at 50
            // characters and the postal code at 10. Pasting 14 characters into the postal code
            // keeps the first 10 and sets the composition to (10, 10). Every edit writes both
            // current texts back through updateSearchBy. The postal placeholder uses the Canadian
            // hint only when the country code is "CA", and the US hint otherwise.
            item {
                    /*-- Primary Address -----------------------------------------------------------*/
                    TextBox(
                        label = stringResource(R.string.street_address),
                        value = primaryAddress.value,
                        showSupportingText = true,
                        supportingText = stringResource(R.string.order_detail_po_required),
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,

                            ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        visualTransformation = VisualTransformation.None,
                        onValueChange = {
                            val text = it.text.filter { it.isLetterOrDigit() || it.isWhitespace() }.uppercase(
                                Locale.ROOT
                            )
                            val maxChars = 50
                            primaryAddress.value =
                                if(text.length <= maxChars) it.copy(text = text) else it.copy(text = text.substring(0, maxChars), composition = TextRange(maxChars, maxChars))
                            searchByViewModel.updateSearchBy(Pair(primaryAddress.value.text,postalCode.value.text))
                            buttonEnable.value=  (text.length >= 5 && postalCode.value.text.length >=5)
                        },
                        trailingIcon = {
                            if (primaryAddress.value.text.isNotEmpty()) {
                                // Shown only while the address is non-empty. Tapping it clears the
                                // field without touching the postal code.
                                Icon(
                                    painterResource(R.drawable.ic_clear),
                                    contentDescription = "Clear outlet number",
                                    Modifier.clickable {
                                        // Resets the local field and writes the cleared address
                                        // back through updateSearchBy.
                                        primaryAddress.value = TextFieldValue("")
                                        // Reads primaryAddress after the reset, so the view model
                                        // receives ("", current postal code).
                                        searchByViewModel.updateSearchBy(Pair(primaryAddress.value.text, postalCode.value.text))

                                        // Set to false directly, since an empty address can never
                                        // meet the 5-character minimum.
                                        buttonEnable.value = false})

                            }
                        },
                        fieldModifier = Modifier.fillMaxWidth()
                    )
                    /*-- Postal Code ------------------------------------------------------------------------------*/
                    TextBox(
                        label = stringResource(R.string.postal_code),
                        value = postalCode.value,
                        showSupportingText = true,
                        supportingText = stringResource(R.string.order_detail_po_required),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.margin_24)),

                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Characters,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,

                            ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        visualTransformation = VisualTransformation.None,
                        onValueChange = {
                            val text = it.text.filter { it.isLetterOrDigit() || it.isWhitespace() }.uppercase(
                                Locale.ROOT
                            )
                            val maxChars = 10
                            postalCode.value =
                                if(text.length <= maxChars) it.copy(text = text) else it.copy(text = text.substring(0, maxChars), composition = TextRange(maxChars, maxChars))
                            searchByViewModel.updateSearchBy(Pair(primaryAddress.value.text, postalCode.value.text))
                            buttonEnable.value = ((text.length >= 5 && primaryAddress.value.text.length >=5))
                        },
                        placeholder = if(LocationManager.countryCode == "CA") stringResource(R.string.postal_code_hint_canada) else stringResource(R.string.postal_code_hint_us),
                        fieldModifier = Modifier.width(dimensionResource(R.dimen.size_160))

                    )
                    // Adds 32 units of white vertical space between the postal code field and the
                    // help box.
                    Spacer(modifier = Modifier
                        .height(dimensionResource(R.dimen.margin_32))
                        .background(
                            colorResource(R.color.white)
                        ))
                    // Tapping the help box runs needHelpUI, which leads back to the click handler
                    // given to SearchByBusinessAddressView.
                    NeedHelpBox{needHelpUI()}
                }

        }

}
/**
 * Previews only the help box with a no-op click handler. The form itself is not previewed here.
 */
@Preview
@Composable
fun SetUpUIPreview() {
        NeedHelpBox{}
 }

/**
 * Holds no state of its own: value comes in and every change goes out through onValueChange, so
 * the field shows only what the caller stores back. modifier applies to the whole column (label,
 * field and supporting text), while fieldModifier applies only to the input. For example, the
 * postal code passes a 160-unit width, and the address passes full width.
 */
@Composable
private fun TextBox(
    label: String,
    value: TextFieldValue,
    showSupportingText: Boolean,
    supportingText: String,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (TextFieldValue) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: String? = null,
    fieldModifier: Modifier
) {
    // Stacks label, field and supporting text top to bottom, aligned to the start edge.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The label is drawn at 12sp SemiBold above the field.
        GetTextView(
            text = label,
            fontSize = dimensionResource(R.dimen.size_12).value.sp,
            lineHeight = dimensionResource(R.dimen.size_20).value.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Overrides the selection handle and highlight colours only for the field inside this
        // block. The highlight is the same red at 40% alpha.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = colorResource(R.color.coke_red),
                backgroundColor = colorResource(R.color.coke_red).copy(alpha = 0.4f)
            )
        ) {
            // fieldModifier is applied first, then the keyboard-dismiss focus clearing and an
            // 8-unit top padding, so a caller's width still holds. singleLine keeps Enter from
            // adding newlines, and the IME action handles it instead.
            FCOutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                modifier = fieldModifier.then(
                    KeyboardUtils.instance.clearFocusOnKeyboardDismiss(  Modifier )
                        .padding(
                            top = dimensionResource(R.dimen.margin_8),
                            )),
                textStyle = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    fontFamily = defaultFontFamily,
                ),

                colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(R.color.black),
                    backgroundColor = colorResource(R.color.transparent),
                    cursorColor = colorResource(R.color.black),
                    focusedIndicatorColor = colorResource(R.color.black),
                    unfocusedIndicatorColor = colorResource(R.color.secondary_gray_50),
                    trailingIconColor = Color.Unspecified,
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = visualTransformation,
                trailingIcon = trailingIcon,
                placeholder = {
                    if (placeholder != null) {
                        // The placeholder slot is always passed but draws text only when a
                        // placeholder string is given. The address field passes none, so it shows
                        // no hint.
                        GetTextView(
                            text = placeholder,
                            fontWeight = FontWeight.Normal,
                            fontSize = dimensionResource(R.dimen.size_12).value.sp,
                            lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                            textColor = colorResource(R.color.mc_grey_silver)
                        )
                    }
                },
            )
        }

         // Both callers pass true, so each field shows its supporting line at 10sp in grey, 8
         // units below the input.
         if (showSupportingText) {
            GetTextView(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_8)),
                text = supportingText,
                fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                lineHeight = dimensionResource(R.dimen.size_14).value.sp,
                textColor = colorResource(R.color.secondary_gray_50)
            )
        }
    }
}
