/*
 * Renders a step where the user types a free-text problem description, but only when the state
 * holds a ServiceUiState.ProblemDetailsUiState; for null or any other state nothing is drawn. It
 * reports keyboard show/hide transitions through isKeyboardVisible and sets the window to pan for
 * the soft keyboard. It shows a title plus either a fixed message or the state's header, depending
 * on featureType. Each edit strips emojis and caps the text at a limit that depends on
 * featureType. The result is written into both the local field state and uiState.problemDetails,
 * then validate is called so the caller can re-check the step.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.CharacterCountTextField
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

@Composable
fun ProblemDetailsView(
    state: State<ServiceUiState?>,
    featureType: String,
    activity: Activity,
    validate: () -> Unit,
    isKeyboardVisible: (Boolean) -> Unit
) {

    // The safe cast gives null for any other ServiceUiState subtype, so the let block below then
    // emits no UI.
    val viewModel = state.value as? ServiceUiState.ProblemDetailsUiState

    // This is the IME bottom inset in pixels, and any positive value counts as the keyboard being
    // shown; reading it here makes this composable recompose as the inset changes.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // This value is seeded with the visibility at first composition and kept across
    // recompositions, so the starting visibility is never reported as a change.
    val keyboardVisibleState = remember { mutableStateOf(imeVisible) }

    // notify only when the keyboard visibility actually changes
    LaunchedEffect(imeVisible) {
        // On the first launch the stored value already equals imeVisible and nothing fires; after
        // a flip the stored value is updated before the callback runs.
        if (keyboardVisibleState.value != imeVisible) {
            keyboardVisibleState.value = imeVisible
            isKeyboardVisible(imeVisible)
        }
    }

    viewModel?.let { uiState ->

        val problemDetailsText = remember {
            // The remember call has no keys, so the field is seeded from uiState.problemDetails
            // only once; TextFieldValue keeps the cursor and selection between edits.
            mutableStateOf(TextFieldValue(uiState.problemDetails))
        }

        // The focus manager is captured here so the Done action can drop focus, which lets the
        // keyboard close.
        val clearFocus = LocalFocusManager.current

        // This runs on every recomposition of this block; pan mode shifts the window to keep the
        // focused field visible instead of resizing the layout.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_16))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GetTextView(
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.margin_16)
                ),
                text = stringResource(id = R.string.request_details),
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
                color = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.font_size_28).value.sp
            )

            // handle header / message visibility
            if (Utility.isPlannedRequest(featureType).not()) {
                // Requests that are not planned show the fixed resource message.
                GetTextView(
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.margin_8)
                    ),
                    text = stringResource(id = R.string.problem_details_message),
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    color = colorResource(id = R.color.black),
                    lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp
                )
            } else {
                // Planned requests show the header text carried in the state.
                GetTextView(
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.margin_8)
                    ),
                    text = uiState.header,
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    color = colorResource(id = R.color.black),
                    lineHeight = dimensionResource(id = R.dimen.font_size_20).value.sp
                )
            }

            // The limit is 500 only when featureType is neither thirsty nor planned; a planned or
            // thirsty request gets 100.
            val maxCharLimit =
                if (!Utility.isThirsty(featureType) && !Utility.isPlannedRequest(featureType)) 500 else 100

            // maxChars is passed to the component, but onValueChange below enforces the same limit
            // itself.
            CharacterCountTextField(
                value = problemDetailsText.value,
                maxChars = maxCharLimit,
                visible = true,
                textStyle = TextStyle(
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily,
                    lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
                keyboardActions = KeyboardActions(onDone = {
                    clearFocus.clearFocus()
                }),
                keyboardType = KeyboardType.Text,
                onValueChange = { newTextValue ->
                    val strippedText = AppUtility.removeEmojis(newTextValue.text)
                    if (strippedText.length <= maxCharLimit) {
                        // Example with a limit of 100: pasting 120 characters that include 5
                        // emojis leaves 115 after stripping, so the else branch runs; 90
                        // characters after stripping land here unchanged.
                        val stripedTextValue = newTextValue.copy(text = strippedText)
                        // The state is written before validate so the check sees the new text; the
                        // local value keeps the field showing the same text.
                        uiState.problemDetails = stripedTextValue.text
                        problemDetailsText.value = stripedTextValue
                        validate()
                    } else {
                        // This cannot throw, because this branch is reached only when the length
                        // exceeds maxCharLimit.
                        val trimmedText = strippedText.substring(0, maxCharLimit)

                        // The composition region collapses to the end of the kept text, and the
                        // other properties of newTextValue are carried over by copy.
                        val trimmedValue = newTextValue.copy(
                            text = trimmedText,
                            composition = TextRange(maxCharLimit, maxCharLimit)
                        )
                        // This mirrors the in-limit branch: the state and the field both hold the
                        // trimmed text before validate runs.
                        uiState.problemDetails = trimmedValue.text
                        problemDetailsText.value = trimmedValue
                        validate()
                    }
                },
                placeholderText = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_32),
                        bottom = dimensionResource(id = R.dimen.margin_16)
                    ),
            )
        }
    }
}
