/*
 * Holds two prebuilt composable lambdas used as fixed content: a list header and a button label.
 * The header runs in a lazy-list item scope and stacks a medium-weight title, a normal-weight
 * explanatory message and a thin gray divider, each with side and top spacing from dimension
 * resources. Font sizes and line heights read a dimension's numeric value and reuse it as sp, so a
 * dimension of 18dp becomes 18.sp. The label runs in a row scope and draws the repair string in
 * white, centred and ellipsized when too long.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import java.util.Locale

/**
 * Because the lambdas are object properties, each is created once and the same instance is reused
 * wherever it is passed, so it carries no per-call state. Strings, colours and sizes are read from
 * resources at composition time, so they follow the current configuration. Upper-casing uses
 * Locale.ROOT, so the result ignores the device locale's casing rules. The label padding passes
 * four values in start, top, end, bottom order.
 */
internal object ComposableSingletonsEquipmentTypeSelectionFragmentKt
{
    // List header: title, explanatory message and a divider
    val yourEquipmentHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_16),
                end = dimensionResource(R.dimen.margin_16)
            ),
            fontFamily = defaultFontFamily(),
            fontWeight = FontWeight.Medium,
            text = stringResource(R.string.your_equipment),
            style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_28).value.sp),
            fontSize = dimensionResource(R.dimen.font_size_18).value.sp
        )
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_8),
                end = dimensionResource(R.dimen.margin_16)
            ),
            fontFamily = defaultFontFamily(),
            fontWeight = FontWeight.Normal,
            text = stringResource(R.string.your_equipment_message),
            style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_20).value.sp),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp
        )
        Divider(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_8),
                end = dimensionResource(R.dimen.margin_16)
            ),
            color = colorResource(R.color.secondary_gray_50),
            thickness = 0.5.dp
        )
    }

    // Label of the repair button
    val repairButtonContent: @Composable RowScope.() -> Unit = {
        GetTextView(
            text = stringResource(R.string.equipment_repair_button).uppercase(Locale.ROOT),
            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                dimensionResource(R.dimen.padding_12),
                dimensionResource(R.dimen.padding_6),
                dimensionResource(R.dimen.padding_12),
                dimensionResource(R.dimen.padding_6)
            )
        )
    }
}
