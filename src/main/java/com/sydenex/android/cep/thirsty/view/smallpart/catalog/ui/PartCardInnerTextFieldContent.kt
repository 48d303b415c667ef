/*
 * Draws the box around a part card's quantity text field, with the field's own text drawn over a
 * centred "0" that shows only while the shared query state holds empty text. Each time it
 * composes, it also logs the current text through FS.log_i.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.fullstory.FS

//Text Field
class PartCardInnerTextFieldContent(private val queryState: MutableState<TextFieldValue>){
    /**
     * innerTextField is the editable text slot that the caller's text field passes in; the
     * operator lets an instance be called like a composable function.
     */
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        Box(
            Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // This runs on every recomposition, so each change to queryState's text gives one log
            // entry.
            FS.log_i(
                "TextFiled",
                " Value: " + queryState.value.text
            )
            // Shows "0" as a placeholder while the field is empty
            if (queryState.value.text.isEmpty()) {
                // fillMaxWidth together with TextAlign.Center centres the "0" across the box;
                // sizes come from dimension resources turned into sp.
                GetTextView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = "0",
                    textSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                    textColor = colorResource(id = R.color.black),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(id = R.dimen.font_size_24).value.sp
                )

            }
            // This is drawn last, so it sits above the placeholder in the Box; without it the
            // field would show no editable text.
            innerTextField()
        }
    }
}
