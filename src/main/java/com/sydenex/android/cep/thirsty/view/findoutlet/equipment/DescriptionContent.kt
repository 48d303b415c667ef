/*
 * Shows a free-text equipment description editor: a scrolling white area with an explanatory
 * message and a character-counted field, and a footer pinned below it. The caller owns the
 * description and hasText states, so every edit made here is visible outside. Each keystroke goes
 * through onDescriptionChanged, which strips emojis, trims to 100 characters, stores the result,
 * passes it to the view model with setMessage and then sets hasText. BottomSheetFooter gets the
 * same model, hasText and callbacks, so it works from whatever text was last stored. The keyboard
 * Done action only clears focus.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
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
import com.sydenex.android.cep.base.infrastructure.components.inputFontFamily

/**
 * Holds the shared states and callbacks so that Content and the footer read and write the same
 * description and hasText values.
 */
class DescriptionContent(
    private val model: EquipmentViewModel,
    private val hasText: MutableState<Boolean>,
    private val onConfirm: (cfaId: String) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val description: MutableState<TextFieldValue>,
) {

    @SuppressLint("WrongThread")
    @Composable
    fun Content(paddingValues: PaddingValues) {

        // Read during composition because the onDone lambda runs later, outside composition, where
        // the focus manager can't be looked up.
        val focusManager = LocalFocusManager.current

        Column(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives this column all the height the footer leaves, which keeps the
            // footer fixed at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(R.color.white))
            ) {
                // Only the message and the field scroll; the footer sits outside this column and
                // stays put.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()) // Scroll content
                ) {
                    val fontsize22 = dimensionResource(R.dimen.font_size_20).value.sp
                    val fontsize14 = dimensionResource(R.dimen.font_size_12).value.sp
                    GetTextView(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.margin_16),
                            vertical = dimensionResource(id = R.dimen.margin_24)
                        ),
                        text = stringResource(id = R.string.equipment_not_listed_message),
                        fontWeight = FontWeight.Normal,
                        fontSize = fontsize14,
                        textColor = colorResource(id = R.color.gray_70),
                        lineHeight = fontsize22
                    )

                    // This is the counter limit shown by the field, while onDescriptionChanged
                    // trims with its own 100. Both must change together or the counter and the
                    // stored text will disagree.
                    val maxLength = 100

                    CharacterCountTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.margin_16),
                                end = dimensionResource(R.dimen.margin_16),
                                bottom = dimensionResource(R.dimen.margin_10)
                            ),
                        value = description.value,
                        maxLength = maxLength,
                        expanded = true,
                        textStyle = TextStyle(
                            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = inputFontFamily(), // Custom input font
                            lineHeight = dimensionResource(R.dimen.size_16).value.sp
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.size_10)),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                clearFocusOnDone(focusManager, this)
                            }
                        ),
                        keyboardType = KeyboardType.Text,
                        onValueChange = { newValue ->
                            onDescriptionChanged(description, model, hasText, newValue)
                        }
                    )
                }
            }


            // Called after the scrolling area so it sits below it in the outer column.
            BottomSheetFooter(model, hasText, onConfirm, onDismiss)
        }
    }

    companion object {

        /**
         * Clears focus on the Done key, which closes the keyboard; the action scope is taken but
         * not used.
         */
        private fun clearFocusOnDone(
            focusManager: FocusManager,
            keyboardActionScope: KeyboardActionScope
        ) {
            focusManager.clearFocus()
        }

        /**
         * The field's single write path: the field shows only what this method stores in
         * description, so the typed value never reaches the screen unfiltered.
         */
        private fun onDescriptionChanged(
            description: MutableState<TextFieldValue>,
            model: EquipmentViewModel,
            hasText: MutableState<Boolean>,
            newValue: TextFieldValue
        ) {
            val maxLength = 100
            // Emojis are removed before the length check, so they never count toward the limit.
            val filtered = AppUtility.removeEmojis(newValue.text)


            // For example, 105 characters left after filtering are cut to the first 100. With 100
            // or fewer, newValue is kept with only its text replaced by the filtered text.
            description.value = if (filtered.length <= maxLength) {
                newValue.copy(text = filtered)
            } else {
                newValue.copy(
                    text = filtered.substring(0, maxLength),
                    composition = TextRange(maxLength)
                )
            }
            // The model gets the same filtered and trimmed text that the field shows.
            model.setMessage(description.value.text)
            // Set from the stored description, after filtering.
            hasText.value = description.value.text.isNotEmpty()
        }

    }
}
