/*
 * Lays out a single-line top-bar title in a full-width row, either centered or aligned to the
 * start depending on one flag. That flag sets three things together: the row arrangement, the text
 * alignment and a horizontal offset, so all three must change together.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R

@Composable
internal fun AppTopBarTitle(
    isTopBarTitleCentered: Boolean,
    topBarTitle: String,
) {
    val textAlignment = if (isTopBarTitleCentered) Arrangement.Center else
        Arrangement.Start
    // A centered title is shifted 24 dp left of the row's center, so text that would sit at x=100
    // dp draws at x=76 dp; a start-aligned title is not shifted.
    val horizontalOffset = if (isTopBarTitleCentered) -24.dp else 0.dp
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = textAlignment,
        verticalAlignment = Alignment.Top,
    ) {
        // The title is limited to one line and ends in an ellipsis when it is too long. Font size
        // and line height read dimension resources as numbers and use them as sp, so a 20 dp
        // dimension becomes 20 sp.
        GetTextView(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = horizontalOffset),
            textData = topBarTitle,
            textColor = colorResource(id = R.color.black),
            textStyle = FontWeight.SemiBold,
            fontSize = dimensionResource(id = R.dimen.size_20).value.sp,
            textAlign = if (isTopBarTitleCentered) TextAlign.Center else TextAlign.Start,
            lineHeight = dimensionResource(id = R.dimen.size_24).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
