/*
 * Shows the string in titleState as one centered, semibold black line that is cut off with an
 * ellipsis when too long. It reads titleState.value, so writing a new string to that state redraws
 * the title.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.R

@Composable
fun AppTopBarTitle(titleState: MutableState<String>) {
    // The font size and line height are read as dimension resources and their raw numbers are
    // reused as sp, so a 16 resource gives 16sp text. The 16dp x offset moves the full-width text
    // to the right.
    GetTextView(
        modifier = Modifier.fillMaxWidth().offset(x = 16.dp),
        text = titleState.value,
        fontWeight = FontWeight.SemiBold,
        textColor = colorResource(R.color.black),
        fontSize =  dimensionResource(R.dimen.size_16).value.sp,
        maxLines = 1,
        lineHeight = dimensionResource(R.dimen.size_24).value.sp,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center
    )
}
