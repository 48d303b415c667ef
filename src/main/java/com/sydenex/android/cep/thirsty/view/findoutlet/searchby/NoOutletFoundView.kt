/*
 * Renders a fixed "no outlet matched" screen: an illustration above a bold, centered message from
 * the no_outlet_match_error string. A white Box fills the available space and pins a padded Column
 * to its top-start corner, and the Column centers the image and text horizontally. It takes no
 * parameters and reads every value from resources, so @Preview can render it as is.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineBodyText

@Composable
@Preview
fun NoOutletFoundView() {
    // The Box fills the space and paints it white, so the panel covers whatever lies behind it;
    // TopStart keeps the content at the top rather than centered vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.TopStart
    ) {
        // wrapContentHeight keeps the column only as tall as the image plus text; padding comes
        // before background in the chain, so the white fill is drawn inside the padded area.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(dimensionResource(com.sydenex.android.cep.R.dimen.padding_16))
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = com.sydenex.android.cep.R.drawable.iv_no_equipment_found),
                contentDescription = "system error"
            )
            // The text fills the width so TextAlign.Center can center each wrapped line, and the
            // top padding spaces it from the image; the size_24 dimension's numeric value is
            // reused as sp, so a 24 dp value becomes a 24 sp line height.
            GetMultiLineBodyText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = com.sydenex.android.cep.R.dimen.padding_16)),
                text = stringResource(id = R.string.no_outlet_match_error),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(com.sydenex.android.cep.R.dimen.size_24).value.sp,
                ),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
