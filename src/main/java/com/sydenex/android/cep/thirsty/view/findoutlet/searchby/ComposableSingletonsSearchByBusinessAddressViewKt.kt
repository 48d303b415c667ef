/*
 * Stores the header of the business address search list as a composable lambda with a
 * LazyItemScope receiver, for use in a lazy list's item slot. It emits a title text, then a hint
 * text with top padding, then a spacer. Each piece is sized from dimension resources, and the
 * texts are drawn through the GetTextView helper.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

/**
 * As an object, the lambda is made once and shared by every caller. Text sizes turn Dp resources
 * into sp by their raw number, so a 20dp dimension becomes 20.sp. The spacer has only a height and
 * a white background, so it adds a white gap whose height comes from margin_24.
 */
object ComposableSingletonsSearchByBusinessAddressViewKt {
    // List header: title and hint for the business address search, followed by a spacer.
    val lambda: @Composable LazyItemScope.() -> Unit = {
        GetTextView(
            text = stringResource(R.string.address),
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.black),
            textSize = dimensionResource(R.dimen.size_20).value.sp,
            lineHeight = dimensionResource(R.dimen.size_24).value.sp
        )
        GetTextView(
            text = stringResource(R.string.enter_address_of_your_business),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_16)),
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.black),
            textSize = dimensionResource(R.dimen.size_14).value.sp,
            lineHeight = dimensionResource(R.dimen.size_20).value.sp
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.margin_24))
                .background(
                    colorResource(
                        R.color.white,
                    )
                )
        )
    }
}
