/*
 * Supplies stateless composable lambdas for the filter small-parts screen: a loading indicator, a
 * white list spacer, the screen title, a back-arrow icon and a "clear all" label. Each is stored
 * as a value rather than declared as a function, so callers can pass it directly as slot content,
 * for example to a toolbar or a lazy list. Resources are read each time a lambda composes, and no
 * state is shared between them.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.Loading

/**
 * The spacer's LazyItemScope receiver means it can only be passed where a lazy list item block is
 * expected. The text sizes reuse a dimension's raw number as sp: if font_size_14 resolves to 14dp,
 * `.value.sp` gives 14sp, which then scales with the user's font setting. Because the title wraps
 * its content, TextAlign.Center only centres lines within the text's own width, and the start
 * padding fixes its horizontal position.
 */
object FilterSmallPartsComposables {

    /**
     * Loading Content
     */
    val loadingContent: @Composable () -> Unit = {
        Loading()
    }

    /**
     * Spacer item
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(dimensionResource(R.dimen.margin_24))
                .fillMaxWidth()
                .background(colorResource(R.color.white))
        )
    }

    /**
     * Content View Title
     */
    val titleContent: @Composable () -> Unit = {
        GetTextView(
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = dimensionResource(R.dimen.size_112)
                ),
            text = stringResource(R.string.filters_title),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.size_20).value.sp,
        )
    }

    /**
     * Back button
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Action bar Back Button",
        )
    }

    /**
     * Clear all view
     */
    val clearAllContent: @Composable () -> Unit = {
        GetTextView(
            text = stringResource(R.string.filters_clear_all),
            fontWeight = FontWeight.SemiBold,
            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
            color = colorResource(R.color.black),
            lineHeight = dimensionResource(R.dimen.size_20).value.sp,
        )
    }
}
