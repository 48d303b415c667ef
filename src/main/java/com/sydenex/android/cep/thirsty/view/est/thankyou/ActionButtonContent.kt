/*
 * Renders the text of one string resource as a centered, upper-cased, semi-bold black label inside
 * a column padded on all sides. The caller supplies only the resource id; colour, font and sizes
 * all come from app resources.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.primaryFontFamily

import java.util.Locale

@Composable
fun ActionButtonContent(
    stringResId: Int,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.size_16),
                vertical = dimensionResource(R.dimen.size_12)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Upper-casing with Locale.ROOT keeps the result the same on every device language, so
        // letters such as i are not changed by locale-specific case rules. Font size and line
        // height reuse the raw numbers of dimension resources as sp, so the text follows the
        // user's font scale while the dp padding does not.
        Text(
            text = stringResource(id = stringResId).uppercase(Locale.ROOT),
            color = colorResource(id = R.color.black),
            fontSize = dimensionResource(R.dimen.size_14).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = primaryFontFamily(),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen.size_20).value.sp
        )
    }
}
