/*
 * Decorates a text field's inner field inside a Box so that a centred "0" placeholder appears
 * whenever the field holds no characters, with the editable field stacked on top.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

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

/**
 * innerTextField is the slot the caller's text field supplies, and value is read here only to pick
 * the placeholder and to log.
 */
@Composable
fun ConsumptionCardInnerTextField(
    value: MutableState<TextFieldValue>,
    innerTextField: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Logs the current text through FullStory each time this Box content recomposes, which
        // follows changes to value rather than running once per edit session.
        FS.log_i("TextFiled", " Value: ${value.value.text}")
        // Placeholder shown while the field is empty
        if (value.value.text.isEmpty()) {
            GetTextView(
                modifier = Modifier.fillMaxWidth(),
                stringText = "0",
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                fontSize = dimensionResource(R.dimen.font_size_16).value.sp,
                textColor = colorResource(id = R.color.black),
                textHeight = dimensionResource(R.dimen.font_size_24).value.sp,
            )
        }
        // Called after the placeholder so the editable field is drawn above it in the Box, and it
        // is called even when the text is empty so the field can still take input.
        innerTextField()
    }
}
