/*
 * Renders the empty state for the accounts list: an illustration, then a bold heading, then a
 * normal-weight hint, each pushed down by top padding. The three elements are emitted side by side
 * with no container of their own. Their stacking and centering therefore come from whatever layout
 * the caller places invoke inside.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

internal object OutletsEmptyList {
    @Composable
    operator fun invoke() {
        Image(
                modifier = Modifier
                    .clickable { }
                    .padding(top = dimensionResource(R.dimen.padding_32)),
                painter = painterResource(id = R.drawable.account_emptylist),
                contentDescription = "Empty list",
            )
        // Sizes are read from dimension resources as dp, and their raw numbers are reused as sp. A
        // font_size_20 of 20dp gives 20sp text, and padding_24 doubles as the line height.
        GetTextView(
            Modifier.padding(top = dimensionResource(R.dimen.margin_32)), stringResource(
            R.string.no_accounts_found
        ),
            fontWeight = FontWeight.Bold,
            fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.padding_24).value.sp,
            )
        // Uses the same styling as the heading, except for normal weight and the font_size_17
        // size.
        GetTextView(
            Modifier.padding(top = dimensionResource(R.dimen.margin_32)),
            stringResource(R.string.add_a_new_account_below),
            fontWeight = FontWeight.Normal,
            fontSize = dimensionResource(R.dimen.font_size_17).value.sp,
            textAlign = TextAlign.Center,
            textColor = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.padding_24).value.sp,
        )
    }
}
