/*
 * Provides the section labels, back icon and title for a case-history filter screen as composable
 * lambdas kept in an object. The two label lambdas use a LazyItemScope receiver, so a lazy list
 * can use them as the headers above its status and type sections. The back icon is built the same
 * way as the one in CaseHistoryActivityComposables. The title is centred inside a region inset
 * from the start.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

object CaseHistoryFilterScreenComposables {
    /**
     * Padding is applied at start, top and bottom but not at the end, and the text is
     * start-aligned, so the label hugs the leading edge.
     */
    val statusLabelLambda: @Composable LazyItemScope.() -> Unit = {
        GetTextView(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_16),
                top = dimensionResource(id = R.dimen.margin_16),
                bottom = dimensionResource(id = R.dimen.margin_8)
            ),
            text = stringResource(id = R.string.status),
            textStyle = FontWeight.Medium,
            textSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
            textAlign = TextAlign.Start,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.padding_32).value.sp
        )
    }
    /**
     * Styled the same as statusLabelLambda and differs only in its string, so a style change to
     * one header should also be made to the other.
     */
    val typeLabelLambda: @Composable LazyItemScope.() -> Unit = {
        GetTextView(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_16),
                top = dimensionResource(id = R.dimen.margin_16),
                bottom = dimensionResource(id = R.dimen.margin_8)
            ),
            text = stringResource(id = R.string.type),
            textStyle = FontWeight.Medium,
            textSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
            textAlign = TextAlign.Start,
            textColor = colorResource(id = R.color.black),
            lineHeight = dimensionResource(id = R.dimen.padding_32).value.sp
        )
    }
    /**
     * Has no tint, so the colour comes from LocalContentColor, as in the activity's back icon.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Action bar Back Button"
        )
    }

    /**
     * The 50dp start padding reduces the width the text can fill. With a bounded slot width W, the
     * text is centred at 50 + (W − 50) / 2 = W/2 + 25, which is 25dp right of the slot's centre.
     */
    val filtersTitleLambda:@Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(start = 50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            GetTextView(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.filters_title),
                textStyle = FontWeight.SemiBold,
                textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                textAlign = TextAlign.Center,
                textColor = colorResource(id = R.color.black),
                lineHeight = dimensionResource(id = R.dimen.size_20).value.sp
            )
        }
    }
}
