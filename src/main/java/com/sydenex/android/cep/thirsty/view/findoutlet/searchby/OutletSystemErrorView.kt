/*
 * Renders a fixed system-error screen: an error illustration above a centered message from the
 * wallet_error string. A single padded Column fills the space, stacks both at the top and centers
 * them horizontally. With no parameters and only resource values, @Preview can render it directly.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineBodyText

@Composable
@Preview
fun OutletSystemErrorView() {
    // No background is set here, unlike the no-match view, so the parent's background shows
    // through the padded column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(com.sydenex.android.cep.R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = com.sydenex.android.cep.R.drawable.ic_system_error),
            contentDescription = "system error"
        )

        // No fontWeight is passed, so the message is not bold as in the no-match view; full width
        // lets TextAlign.Center center each wrapped line, and the line height reuses the size_24
        // value as sp.
        GetMultiLineBodyText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = com.sydenex.android.cep.R.dimen.padding_16)),
            text = stringResource(id = com.sydenex.android.cep.R.string.wallet_error),
            style = TextStyle(
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(com.sydenex.android.cep.R.dimen.size_24).value.sp
            )
        )
    }
}
