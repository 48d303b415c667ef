/*
 * Shows a full-page error screen wrapped in MaterialTheme: an error image, a centered message, and
 * a button at the bottom. The outer column fills the screen inside the padding_16 margin and
 * stacks its children from the top. An inner column also uses fillMaxSize, so it takes the height
 * left below the message. It arranges its content to the bottom and aligns it to the start, which
 * pins the button to the bottom edge. The button forwards taps to onButtonClick.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.GetRoundedFilledButton

@Composable
fun ErrorComponent(
    errorMessage: String, buttonLabel: String, onButtonClick: () -> Unit
) {
    MaterialTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(id = R.dimen.padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_system_error),
                contentDescription = "system error"
            )
            // Spans the full width with a 24sp line height and centered alignment, so long
            // messages wrap into centered lines.
            GetMultiLineBodyText(
                Modifier.fillMaxWidth(),
                errorMessage,
                TextStyle(
                    lineHeight = 24.sp, textAlign = TextAlign.Center
                )
            )
            // Button area fills the remaining space and sits at the bottom
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the label, Color.Black and a lambda that calls onButtonClick.
                GetRoundedFilledButton(
                    buttonLabel, Color.Black, { onButtonClick() }
                )
            }
        }
    }
}
