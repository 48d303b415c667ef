/*
 * Holds reusable composable lambdas for the order history list: a full loader item, a pagination
 * loader item and an empty content block. The two loader items are LazyItemScope extensions, so
 * they can only be emitted inside a lazy list's item content. Each shows the same loader text
 * above a loading indicator. They differ only in the column's horizontal alignment and in which
 * indicator is drawn.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.LoadingTransparent
import com.sydenex.android.cep.base.infrastructure.components.LoadingTransparentPagination

// List item shown while the order history is loading
internal val orderHistoryLoaderItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // The font size is read as a dimension resource and its numeric value is reused as sp. A
        // 24dp dimen therefore gives 24.sp, which then follows the user's font scale.
        GetTextView(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_32),
                vertical = dimensionResource(R.dimen.padding_16)
            ),
            text = stringResource(R.string.order_history_loader_text),
            fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.black),
            textAlignment = TextAlign.Center
        )
        // The indicator is drawn below the text because the column places its children from the
        // top.
        LoadingTransparent()
    }
}

// List item shown while the next page of the order history is loading
internal val orderHistoryPaginationLoaderItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        // This uses the same text styling as the full loader. The column centres the text view,
        // while TextAlign.Center only centres lines within the text's own width.
        GetTextView(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_32),
                vertical = dimensionResource(R.dimen.padding_16)
            ),
            text = stringResource(R.string.order_history_loader_text),
            fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.black),
            textAlignment = TextAlign.Center
        )
        // Using the pagination indicator instead of LoadingTransparent is the only difference from
        // the full loader apart from alignment.
        LoadingTransparentPagination()
    }
}

// Composable content that renders nothing
internal val emptyContent: @Composable () -> Unit = {}
