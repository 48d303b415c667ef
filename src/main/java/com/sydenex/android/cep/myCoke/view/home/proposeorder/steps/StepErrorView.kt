/*
 * Shows a fixed error screen for a proposed-order step. A system-error image sits above centered
 * multi-line text taken from a string resource. Both are stacked from the top of a full-size,
 * padded column.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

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
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.OrderUiState

@Composable
fun StepError(state: State<OrderUiState>) {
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
        GetMultiLineBodyText(
            text = stringResource(id = R.string.wallet_error),
            textStyle = TextStyle(
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
