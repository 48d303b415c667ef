/*
 * Renders a fixed error screen: a system error image above a centered, multi-line message. Both
 * sit at the top of a padded column that fills the available space.
 */
package com.sydenex.android.cep.thirsty.view.est.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineBodyText
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState

@Composable
fun StepError(
    state: State<ServiceUiState?>
) {
    // Top arrangement keeps the image and the text together at the top instead of spreading them
    // down the screen. Horizontal centering places the image, while the text fills the width and
    // centers its own lines through TextAlign.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.padding_16))
    ) {
        // The content description is a fixed string, so screen readers announce this exact wording
        // whatever the device language is.
        Image(
            painterResource(id = R.drawable.ic_system_error),
            contentDescription = "system error"
        )

        GetMultiLineBodyText(
            text = stringResource(id = R.string.wallet_error),
            style = TextStyle(
                lineHeight = ((dimensionResource(id = R.dimen.size_24)).value).sp,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
