/*
 * Decorates a text field: while its text is empty it draws a centered "0" placeholder, then always
 * draws the supplied inner text field in the same box, after the placeholder so the field sits on
 * top.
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

@Composable
fun ConsumptionCardInputDecoration(
    state: MutableState<TextFieldValue>,
    innerTextField: @Composable () -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Runs on each recomposition of this box, so the current text is logged every time the
        // state changes.
        FS.log_i("TextFiled", " Value: ${state.value.text}")

        // Placeholder shown while the field is empty
        if (state.value.text.isEmpty()) {
            GetTextView(
                modifier = Modifier.fillMaxWidth(),
                lable = "0",
                fontSize = dimensionResource(id = R.dimen.font_size_16).value.sp,
                color = colorResource(id = R.color.black),
                fontWeight = FontWeight.Medium,
                fontAlignment = TextAlign.Center,
                sp = dimensionResource(id = R.dimen.font_size_24).value.sp
            )
        }
        // A decoration box must call this exactly once; the placeholder does not replace it, so
        // the field stays editable while empty.
        innerTextField()
    }
}
