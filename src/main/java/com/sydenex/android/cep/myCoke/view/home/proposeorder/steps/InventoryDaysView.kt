/*
 * Renders the first proposed-order step, where the user enters how often they order and how many
 * days of stock they keep, each as a number of days. InventoryDaysView reads the shared
 * OrderUiState and only draws SetUpUI when the state is an InventoryDaysUiState. SetUpUI keeps
 * each field's text in its own remembered state. Every edit goes through updateOrderFrequency or
 * updateInventoryStockDays, which strip non-digits, cap the text at two characters, write the
 * parsed number and an invalid flag into the uiState object, and then call validate. The red
 * borders and error lines are drawn from those uiState fields, and keyboard show or hide changes
 * are passed to the caller through onKeyboardVisibilityChanged.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.OrderUiState

import java.util.Locale

/**
 * Entry composable for this step. validate is called after every accepted edit of either field.
 * onKeyboardVisibilityChanged receives true or false each time the on-screen keyboard opens or
 * closes while the step is shown.
 */
@Composable
fun InventoryDaysView(state: State<OrderUiState>,
                      validate : () -> Unit,
                      onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading state.value here subscribes this Column to the state. When the state changes,
        // the Column recomposes and the type check below runs again.
        val currentState = state.value
        // Any other OrderUiState subtype leaves an empty white Column, so nothing of this step is
        // drawn for it.
        if (currentState is OrderUiState.InventoryDaysUiState) {
            SetUpUI(currentState, validate, onKeyboardVisibilityChanged)
        }
    }
}

@Composable
fun SetUpUI(uiState: OrderUiState.InventoryDaysUiState, validate: () -> Unit, onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    // The keyboard counts as open when the IME window inset has a bottom height above zero pixels.
    // This value is recomputed on each recomposition as the inset changes.
    val isKeypadOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // The remembered value is seeded with the current keyboard state. Because of that, the first
    // run of the effect below finds no difference and does not report anything for the initial
    // state.
    val keyboardVisibility = remember { mutableStateOf(isKeypadOpen) }
    // The effect restarts only when isKeypadOpen flips. The caller is notified once per real
    // change, for example false to true when the keyboard slides up, and not on every
    // recomposition.
    LaunchedEffect(isKeypadOpen) {
        if (keyboardVisibility.value != isKeypadOpen) {
            keyboardVisibility.value = isKeypadOpen
            onKeyboardVisibilityChanged(isKeypadOpen)
        }
    }

    // The field's text is seeded once from uiState.orderFrequency when it is above zero; otherwise
    // it starts from OrderUiState.orderFrequencyDefault. remember has no keys, so later changes to
    // uiState do not reseed this text while SetUpUI stays in composition.
    val orderFrequency = remember { if (uiState.orderFrequency > 0){mutableStateOf(TextFieldValue(uiState.orderFrequency.toString()))} else{
        mutableStateOf(TextFieldValue(OrderUiState.orderFrequencyDefault.toString()))
    } }
    // Same seeding rule for the stock-days field. A stored value of 0 or less is replaced by
    // OrderUiState.inventoryStockDaysDefault, so the field never opens showing a non-positive
    // saved number.
    val inventoryStockDays = remember { if (uiState.inventoryStockDays > 0){mutableStateOf(TextFieldValue(uiState.inventoryStockDays.toString()))} else{
        mutableStateOf(TextFieldValue(OrderUiState.inventoryStockDaysDefault.toString()))
    } }

    // Captured here so the keyboard's Done action can clear focus, which also dismisses the
    // keyboard.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .wrapContentHeight()
            .padding(all = dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Step subheader, drawn above the divider in its own padded Column.
        GetTextView(
            modifier = Modifier.fillMaxWidth(),
            textToDisplay = stringResource(R.string.proposed_order_step1_subheader),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
            overflow = TextOverflow.Ellipsis
        )
    }

    // One-pixel line that separates the subheader from the two questions.
    Divider(color = colorResource(R.color.mc_grey_gallery), thickness = 1.dp)

    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .wrapContentSize()
            .padding(all = dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The question text takes weight 1f, so it fills the space left over after the fixed-width
        // value group. It wraps to at most four lines.
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Order frequency Question
            GetTextView(
                modifier = Modifier.weight(1f),
                textToDisplay = stringResource(R.string.proposed_order_step1_q1),
                fontWeight = FontWeight.Medium,
                maxLines = 4,
                fontSize = 12.sp,
                lineHeight = dimensionResource(R.dimen.font_size_22).value.sp,
                textColor = colorResource(R.color.mc_scale_black),
            )
            // Order frequency value
            Row(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Leading label of the "every N days" phrase that surrounds the frequency input.
                GetTextView(
                    modifier = Modifier.wrapContentSize()
                        .padding(
                            start = 8.dp,
                            top = dimensionResource(R.dimen.padding_8),
                            end = 0.dp,
                            bottom = dimensionResource(R.dimen.padding_12)
                        ),
                    textToDisplay = stringResource(R.string.Every),
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                    textColor = colorResource(R.color.mc_scale_black)
                )
                Spacer(modifier = Modifier.width(8.dp))

                // Fixed 88 by 40 dp input box. The border turns red when the stored frequency is
                // above 30, or when it is 0 or less while the field has text. For example, typing
                // 45 gives a red border, typing 0 gives a red border, and an empty field stays
                // black. Because the update function writes the text state and uiState in the same
                // callback, the next recomposition sees both values together.
                Row(
                    modifier = Modifier
                        .width(88.dp)
                        .height(40.dp)
                        .border(
                            width = 1.dp,
                            color = if ((uiState.orderFrequency <= 0 && orderFrequency.value.text.isNotEmpty()) || uiState.orderFrequency > 30) colorResource(
                                R.color.mc_red
                            ) else colorResource(R.color.mc_scale_black),
                            shape = RoundedCornerShape(
                                4.dp
                            )
                        )
                        .padding(
                            vertical = dimensionResource(R.dimen.padding_8),
                            horizontal = dimensionResource(R.dimen.padding_8)
                        )
                        .background(color = colorResource(R.color.white)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Every keystroke is routed through updateOrderFrequency. The field only shows
                    // what that function stores back into orderFrequency, so rejected characters
                    // never appear.
                    BasicTextField(
                        value = orderFrequency.value,
                        onValueChange = {
                            updateOrderFrequency(orderFrequency, uiState, validate, it)

                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color.Black, lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                            textAlign = TextAlign.Center
                        ),

                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus() // Close the keyboard
                            }
                        ),
                        singleLine = true,
                        decorationBox = @Composable { innerTextField ->
                            Box(contentAlignment = Alignment.TopStart) {
                                // When the field is empty, a GetTextView is drawn with that same
                                // empty text behind the inner field.
                                val text = orderFrequency.value.text
                                if (text.isEmpty()) {
                                    GetTextView(
                                        modifier = Modifier.wrapContentSize(),
                                        textToDisplay = text,
                                        textAlign = TextAlign.Center,
                                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                        fontWeight = FontWeight.Normal,
                                        textColor = colorResource(R.color.black)
                                    )
                                }

                                // The editable text is drawn only through this call, so the
                                // decoration box must always invoke it.
                                innerTextField()
                            }
                        }
                    )
                }
                // The "days" label is lowercased with Locale.ROOT, so the casing does not depend
                // on the device language rules.
                GetTextView(
                    modifier = Modifier.wrapContentSize()
                        .padding(
                            start = 8.dp,
                            top = dimensionResource(R.dimen.padding_8),
                            end = 0.dp,
                            bottom = dimensionResource(R.dimen.padding_12)
                        ),
                    textToDisplay = stringResource(R.string.days).lowercase(
                        Locale.ROOT),
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                    textColor = colorResource(R.color.mc_scale_black),
                    maxLines = 1
                )
            }
        }

        // This flag is set by updateOrderFrequency on each edit. The message appears below the row
        // under the same rule as the red border.
        if (uiState.isOrderFrequencyInvalid) {
            GetTextView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 4.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                textToDisplay = stringResource(R.string.proposed_order_step1_invalid_entry),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                textColor = colorResource(R.color.coke_red),
                maxLines = 2
            )
        }

        // Vertical gap that separates the frequency question from the stock-days question.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.size_32))
        )

        // Layout mirrors the frequency row, but without the leading "every" label. The value group
        // here is top-aligned instead of centered.
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Inventory stock days question
            GetTextView(
                modifier = Modifier
                    .weight(1f),
                textToDisplay = stringResource(R.string.proposed_order_step1_q2),
                fontWeight = FontWeight.Medium,
                maxLines = 4,
                fontSize = 12.sp,
                lineHeight = dimensionResource(R.dimen.font_size_22).value.sp,
                textColor = colorResource(R.color.mc_scale_black),
            )
            // Keeps the question text from touching the input box.
            Spacer(modifier = Modifier.width(8.dp))
            // Inventory stock days value
            Row(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Input box for stock days. The border rule is the same: red above 30, or at 0 or
                // less with non-empty text. For example, 31 gives a red border, while 30 and an
                // empty field do not.
                Row(
                    modifier = Modifier
                        .width(88.dp)
                        .height(40.dp)
                        .border(
                            width = 1.dp,
                            color = if ((uiState.inventoryStockDays <= 0 && inventoryStockDays.value.text.isNotEmpty()) || uiState.inventoryStockDays > 30) colorResource(
                                R.color.mc_red
                            ) else colorResource(R.color.mc_scale_black),
                            shape = RoundedCornerShape(
                                4.dp
                            )
                        )
                        .padding(
                            vertical = dimensionResource(R.dimen.padding_8),
                            horizontal = dimensionResource(R.dimen.padding_8)
                        )
                        .background(color = colorResource(R.color.white)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Edits go through updateInventoryStockDays, which decides what text the field
                    // keeps.
                    BasicTextField(
                        value = inventoryStockDays.value,
                        onValueChange = {
                            updateInventoryStockDays(inventoryStockDays, uiState, validate, it)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color.Black, lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily(),
                            textAlign = TextAlign.Center
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.None,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus() // Close the keyboard
                            }
                        ),
                        singleLine = true,
                        decorationBox = @Composable { innerTextField ->
                            Box(contentAlignment = Alignment.TopStart) {
                                // Same empty-text handling as the frequency field's decoration
                                // box.
                                val text = inventoryStockDays.value.text
                                if (text.isEmpty()) {
                                    GetTextView(
                                        modifier = Modifier.wrapContentSize(),
                                        textToDisplay = text,
                                        textAlign = TextAlign.Center,
                                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                        fontWeight = FontWeight.Normal,
                                        textColor = colorResource(R.color.black)
                                    )
                                }

                                innerTextField()
                            }
                        }
                    )
                }
                GetTextView(
                    modifier = Modifier.wrapContentSize()
                        .padding(
                            start = 8.dp,
                            top = dimensionResource(R.dimen.padding_8),
                            end = 0.dp,
                            bottom = dimensionResource(R.dimen.padding_12)
                        ),
                    textToDisplay = stringResource(R.string.days).lowercase(
                        Locale.ROOT),
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                    textColor = colorResource(R.color.mc_scale_black),
                    maxLines = 1
                )
            }
        }

        // Error line driven by the flag that updateInventoryStockDays writes.
        if (uiState.isInventoryStockDaysInvalid) {
            GetTextView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 4.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                textToDisplay = stringResource(R.string.proposed_order_step1_invalid_entry),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                textColor = colorResource(R.color.coke_red),
                maxLines = 2
            )
        }
    }
}

/**
 * Cleans the raw field value, stores it back into the text state, and mirrors the parsed number
 * and its validity into uiState before calling validate. Both branches recompute the parse and the
 * flag the same way; they differ only in how the text is built.
 */
private fun updateOrderFrequency(
    state: MutableState<TextFieldValue>,
    uiState: OrderUiState.InventoryDaysUiState,
    validate: () -> Unit,
    newValue: TextFieldValue
) {
    // Drops every non-digit character, so a pasted "1a2" becomes "12" and signs or separators
    // never reach the parser.
    val digitsOnly = newValue.text.filter { it.isDigit() }
    // Zero, one or two digits are kept as typed, along with the editor's own selection and
    // composition.
    if (digitsOnly.length <= 2) {
        state.value = newValue.copy(text = digitsOnly)

        // An empty field parses to 0 through parseQuantity's fallback.
        uiState.orderFrequency = parseQuantity(state.value)

        // && binds tighter than ||, so the check reads as: above 30, or (0 or less and not empty).
        // For example, "" gives 0 but not invalid, "0" is invalid, "15" is valid and "99" is
        // invalid.
        uiState.isOrderFrequencyInvalid =
            uiState.orderFrequency > 30 || uiState.orderFrequency <= 0 && state.value.text.isNotEmpty()
        // Called after uiState is updated, so validate sees the new number and flag.
        validate()
    } else {
        // More than two digits keeps only the first two. For example, typing 123 yields "12" and
        // parses to 12. The composition range is set to (2, 2), at the end of the kept text.
        state.value =
            newValue.copy(
                text = digitsOnly.substring(0, 2),
                composition = TextRange(2, 2)
            )

        uiState.orderFrequency = parseQuantity(state.value)

        uiState.isOrderFrequencyInvalid =
            uiState.orderFrequency > 30 || uiState.orderFrequency <= 0 && state.value.text.isNotEmpty()
        validate()
    }
}

/**
 * Same cleaning, parsing and validation flow as updateOrderFrequency, but applied to the
 * stock-days field and its uiState fields.
 */
private fun updateInventoryStockDays(
    state: MutableState<TextFieldValue>,
    uiState: OrderUiState.InventoryDaysUiState,
    validate: () -> Unit,
    newValue: TextFieldValue
) {
    // Non-digits are removed before any length check.
    val digitsOnly = newValue.text.filter { it.isDigit() }
    // Only zero or one digit take this branch. Exactly two digits fall to the truncating branch,
    // where substring(0, 2) leaves the text unchanged, so "25" stays "25".
    if (digitsOnly.length < 2) {
        state.value = newValue.copy(
            text = digitsOnly
        )

        // An empty field parses to 0 through parseQuantity's fallback.
        uiState.inventoryStockDays = parseQuantity(state.value)

        // Read as: above 30, or (0 or less and not empty). For example, "31" is invalid, "7" is
        // valid and "" is not flagged.
        uiState.isInventoryStockDaysInvalid =
            uiState.inventoryStockDays > 30 || uiState.inventoryStockDays <= 0 && state.value.text.isNotEmpty()
        validate()
    } else {
        // Two or more digits are cut to the first two. For example, "305" becomes "30", which is
        // valid. The composition range is set to (2, 2).
        state.value =
            newValue.copy(
                text = digitsOnly.substring(0, 2),
                composition = TextRange(2, 2)
            )

        // Parses the two kept digits, so the stored value is at most 99.
        uiState.inventoryStockDays = parseQuantity(state.value)

        uiState.isInventoryStockDaysInvalid =
            uiState.inventoryStockDays > 30 || uiState.inventoryStockDays <= 0 && state.value.text.isNotEmpty()
        validate()
    }
}

/**
 * Converts the field text to an Int. Any parse exception, such as the NumberFormatException from
 * empty text, yields 0 instead of propagating. Leading zeros are accepted, so "07" gives 7.
 */
private fun parseQuantity(quantity: TextFieldValue): Int {
    return try {
        Integer.parseInt(quantity.text)
    } catch (e: Exception) {
        0
    }
}
