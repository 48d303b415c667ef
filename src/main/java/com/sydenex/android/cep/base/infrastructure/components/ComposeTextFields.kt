/*
 * Supplies the app's Compose text inputs, each a thin wrapper over a Material field that settles
 * optional or overlapping parameters before passing them on. Where two or three parameters name
 * the same thing, the first non-null one in declaration order wins. FCOutlinedTextField only
 * replaces nulls with defaults. CharacterCountTextField adds fixed border and cursor colors, a
 * minimum height and a length counter. SearchBarTextField removes the background and indicator
 * lines. None of them keeps state: the text lives in the caller's TextFieldValue, and every edit
 * goes back through onValueChange.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R

/** The app's outlined input field. */
@Composable
fun FCOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
) {
    // A null visualTransformation, keyboardOptions or keyboardActions falls back to the Material
    // default (no transformation, the default keyboard, the default actions), so callers can pass
    // null to mean unset; every other argument passes through unchanged.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        shape = shape,
        colors = colors
    )
}

/**
 * An outlined field with a "count/limit" line under it. The caller's onValueChange enforces the
 * limit; [expanded] makes room for several lines, [visible] shows the counter.
 */
@Composable
fun CharacterCountTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int? = null,
    maxChars: Int? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    shape: Shape = RoundedCornerShape(10.dp),
    placeholder: (@Composable () -> Unit)? = null,
    placeholderText: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    expanded: Boolean = false,
    visible: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // maxLength takes precedence over maxChars: maxLength = 200 with maxChars = 500 gives a limit
    // of 200, and when both are null no counter is drawn.
    val limit = maxLength ?: maxChars
    // End alignment puts the counter under the field's right edge; the caller's modifier sizes
    // this column, while the field itself fills the column's width.
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        // The height is at least 120.dp when expanded and at least 48.dp otherwise; this is only a
        // floor, so the field can grow with its content. The keyboard type is the only keyboard
        // option set, and placeholder is used before placeholderText.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = if (expanded) 120.dp else 48.dp),
            textStyle = textStyle,
            placeholder = placeholder ?: placeholderText,
            singleLine = singleLine,
            shape = shape,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(id = R.color.black),
                unfocusedBorderColor = colorResource(id = R.color.secondary_gray_50),
                cursorColor = colorResource(id = R.color.black)
            )
        )
        // Both checks are needed: if the counter is hidden or no limit was given, nothing is drawn
        // below the field.
        if (visible && limit != null) {
            // The count is the unclamped length of value.text: 7 characters with a limit of 50
            // shows "7/50", and 55 characters would show "55/50".
            Text(
                text = "${value.text.length}/$limit",
                modifier = Modifier.padding(top = 4.dp),
                fontFamily = defaultFontFamily,
                fontSize = 12.sp,
                textAlign = TextAlign.End,
                color = colorResource(id = R.color.secondary_gray_50)
            )
        }
    }
}

/**
 * A borderless search field: the hint ([placeholder], [placeHolderText] or [hintText]) in its own
 * style, with leading and trailing icons.
 */
@Composable
fun SearchBarTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: String? = null,
    placeHolderText: String? = null,
    hintText: String? = null,
    placeholderTextStyle: TextStyle? = null,
    placeHolderTextStyle: TextStyle? = null,
    hintTextColor: TextStyle? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    imeAction: KeyboardActions? = null,
    singleLine: Boolean = true,
) {
    // The hint is the first non-null of placeholder, placeHolderText and hintText, and an empty
    // string still counts as a hint.
    val hint = placeholder ?: placeHolderText ?: hintText
    // The hint's style is the first non-null of the three style parameters, and falls back to the
    // input's own textStyle so hint and typed text match.
    val hintStyle = placeholderTextStyle ?: placeHolderTextStyle ?: hintTextColor ?: textStyle
    // The placeholder slot stays null when there is no hint. Transparent background and indicator
    // colors leave only the text, the icons and a black cursor. keyboardActions is used before
    // imeAction, then the default.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = textStyle,
        placeholder = if (hint != null) {
            { Text(text = hint, style = hintStyle) }
        } else null,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions ?: imeAction ?: KeyboardActions.Default,
        singleLine = singleLine,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = colorResource(id = R.color.black)
        )
    )
}
