/*
 * Shows the top bar's clear-all label, adding the active-filter count from shared state whenever
 * it is nonzero, as right-aligned semibold black text of fixed width.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

internal class TopAppBarClearAllLabel(private val count: MutableState<Int>) {
    @Composable
    operator fun invoke(){
        // With a count of 0 the plain label is used; otherwise the count, e.g. 2, becomes the
        // format argument of the numbered label.
        val text = if (count.value == 0) {
            String.format(stringResource(R.string.filters_clear_all))
        } else {
            String.format(stringResource(R.string.filters_clear_all_number), count.value)
        }
        GetTextView(
            modifier = Modifier.width(dimensionResource(R.dimen.size_100)),
            text = text,
            textColor = colorResource(R.color.black),
            textSize = dimensionResource(R.dimen.font_size_14).value.sp,
            textWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Right,
            lineHeight = dimensionResource(R.dimen.size_20).value.sp
        )
    }
}
