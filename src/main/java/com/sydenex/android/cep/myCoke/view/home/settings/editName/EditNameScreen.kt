/*
 * Shows a screen for editing a user's first and last name, backed by an EditNameViewModel that
 * owns the state. The screen collects three flows from the view model (first name, last name and a
 * saving flag) and redraws whenever any of them changes. Each keystroke goes back to the view
 * model through setFirstName or setLastName, and only those calls change what the fields show. The
 * Save button in the bottom bar calls onSaveClicked, and the saving flag then disables the button
 * and shows a loading indicator.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editName

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.Loading
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

@Composable
fun EditNameScreen(
    viewModel: EditNameViewModel,
    onBackClick: () -> Unit
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // emitted while the screen is in the background show up when it returns to the foreground.
    val firstName by viewModel.firstNameFlow.collectAsStateWithLifecycle()
    val lastName by viewModel.lastNameFlow.collectAsStateWithLifecycle()
    val isLoading by viewModel.isSavingFlow.collectAsStateWithLifecycle()

    MCAppTheme {

        Scaffold(
            topBar = {
                AppTopBar(
                    stringResource(R.string.edit_name_title),
                    onBackClick
                )
            },
            bottomBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.dropdown_background))
                        .padding(
                            start = dimensionResource(R.dimen.size_16),
                            end = dimensionResource(R.dimen.size_16),
                            bottom = dimensionResource(R.dimen.margin_52)
                        )
                ) {
                    // Save is allowed only when no save is running and both names hold a
                    // non-whitespace character. For example, first "Ann" and last "  " gives
                    // false, because isNotBlank treats an all-space string as blank.
                    val enabled = !isLoading
                            && firstName.text.isNotBlank()
                            && lastName.text.isNotBlank()
                    val saveText = stringResource(R.string.save)
                    // While saving, the button background is transparent; otherwise it is white.
                    val bgColor = when {
                        isLoading -> Color.Transparent
                        else -> colorResource(R.color.white)
                    }

                    // Text colour follows the enabled state rather than the loading state, so a
                    // blank name alone turns the label gray.
                    val textColor = when {
                        enabled -> colorResource(R.color.black)
                        else -> Color.Gray
                    }
                            // The click handler checks isLoading again even though isEnabled is
                            // already false while loading. This guards against a click that lands
                            // before the button redraws as disabled, which would otherwise start a
                            // second save.
                            GetRoundedFilledButton(
                                text = saveText,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = dimensionResource(R.dimen.padding_17))
                                    .height(dimensionResource(R.dimen.padding_48)),
                                bgColor = bgColor,
                                textColor = textColor,
                                isEnabled = enabled,
                                hasBorder = false,
                                fontWeight = FontWeight.Bold,
                                onClick = {
                                    if (!isLoading) {
                                        viewModel.onSaveClicked()
                                    }
                                }
                            )
                    // Loading is placed after the button in the same Box, so it is drawn on top of
                    // it for as long as the save runs.
                    if (isLoading) {
                        Loading()
                    }
                }
            },
            backgroundColor = colorResource(R.color.dropdown_background)
        ) { padding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(dimensionResource(R.dimen.size_16)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // In Material3 Text, an explicit fontSize or fontWeight argument overrides the
                // same property in style. This label therefore renders with the size_12 dimension
                // and Medium weight, not the style's Normal weight.
                Text(
                    text = stringResource(R.string.edit_name_first_name),
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.size_8)),

                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen.size_12).value.sp,
                    fontWeight = FontWeight.Medium,
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = defaultFontFamily,
                        lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp
                    )
                )
                // The field is controlled: it shows only the value the view model emits, so
                // dropping a change here leaves the field exactly as it was.
                CustomBorderedTextField(
                    value = firstName,
                    onValueChange = {
                        if (it.text.length <= 40) {
                            // An edit that would make the text longer than 40 characters is
                            // rejected whole, not cut short. For example, pasting into a
                            // 38-character name to reach 45 keeps the 38 characters and their old
                            // cursor position.
                            viewModel.setFirstName(it)
                        }
                    },
                    placeholder = stringResource(R.string.edit_name_first_name)
                )

                // Vertical gap between the first-name field and the last-name label.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_24)))

                Text(
                    text = stringResource(R.string.edit_name_last_name),
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.size_8)),

                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = defaultFontFamily,
                        lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp
                    )
                )
                // The last-name field follows the same rule with a limit of 80. At 80 characters,
                // typing one more is ignored, while deleting still works because it shortens the
                // text.
                CustomBorderedTextField(
                    value = lastName,
                    onValueChange = {
                        if (it.text.length <= 80) {
                            viewModel.setLastName(it)
                        }
                    },
                    placeholder = stringResource(R.string.edit_name_last_name)
                )
            }
        }
    }
}


/**
 * Draws a single-line text field in a white, rounded, gray-bordered box, with a gray placeholder
 * while the text is empty. It holds no state of its own, so the caller must pass each accepted
 * value back through value or the text will not change.
 */
@Composable
fun CustomBorderedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String
) {
    val textColor = colorResource(id = R.color.black)
    // cursorBrush uses the same colour as the text, so the cursor matches the typed characters.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle =
            TextStyle(
                color = textColor,
                fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = defaultFontFamily,
                lineHeight = dimensionResource(id = R.dimen.font_size_16).value.sp
            ),
        singleLine = true,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            val borderModifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(dimensionResource(R.dimen.size_8))
                ).border(
                    BorderStroke(dimensionResource(R.dimen.size_1), Color(0xFFCCCCCC)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.size_8))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.size_16),
                    vertical = dimensionResource(R.dimen.size_16)
                )

            Box(modifier = borderModifier, contentAlignment = Alignment.CenterStart) {
                // The placeholder depends only on value.text being empty, not on focus, so it
                // stays visible while the empty field is focused.
                if (value.text.isEmpty()) {
                    val style = TextStyle(
                        color = Color.Gray,
                        fontSize = dimensionResource(R.dimen.size_16).value.sp
                    )

                    Text(
                        text = placeholder,
                        style = style
                    )
                }
                // BasicTextField requires decorationBox to call innerTextField exactly once. It is
                // called after the placeholder, so the editable text is drawn on top of the
                // placeholder in the same Box.
                innerTextField()
            }
        }
    )
}
