/*
 * Builds the black header row of a consumption card from the selected day label and the arrow
 * icon, and a tap anywhere on the row flips the shared expanded state. Because
 * ConsumptionCardArrowIcon reads that same MutableState, one tap both changes the card's open
 * state for every other holder of it and swaps the arrow between down and up.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

@Composable
fun ConsumptionCardRowContent(expanded: MutableState<Boolean>, selectedDay: String?) {

    // clickable comes after fillMaxWidth and background, so the whole filled width is the tap
    // target, and each tap negates expanded, so false becomes true and a second tap restores
    // false.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Black)
            .clickable { expanded.value = !expanded.value },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null selectedDay shows an empty label rather than failing, which leaves only the arrow
        // visible in the centred row.
        GetTextView(
            stringText = selectedDay ?: "",
            textColor = colorResource(id = R.color.white),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            textHeight = dimensionResource(R.dimen.padding_22).value.sp
        )
        // Arrow icon without ripple feedback
        CompositionLocalProvider(
            LocalRippleConfiguration provides null
        ) { ConsumptionCardArrowIcon(expanded = expanded) }

    }
}
