package com.sydenex.android.cep.thirsty.view.findoutlet.searchoption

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
 * Header item for a lazy list of outlet search options. Text sizes come from dimension resources:
 * the dp value is reused as sp, so a size_12 of 12dp becomes 12.sp and still scales with the
 * user's font setting. The spacer then adds white space below.
 */
val itemHeaderLambda: @Composable LazyItemScope.() -> Unit = {

    GetTextView(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_16)),
        stringResource(R.string.select_how_you_would_like_to_identify_your_outlet),
        fontWeight = FontWeight.SemiBold,
        textColor = colorResource(id = R.color.black),
        textSize = dimensionResource(id = R.dimen.size_12).value.sp,
        lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
    )
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.margin_24))
            .background(colorResource(id = R.color.white))
    )
}
