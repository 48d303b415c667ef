/*
 * Holds a prebuilt header for the equipment list as a stored composable lambda with a
 * LazyItemScope receiver, so it can be handed to a lazy list's item slot. It emits two texts and a
 * thin divider. Sizes, spacing and colour come from resources, so changing those values restyles
 * the header without touching this code. Only the 0.5dp divider thickness is fixed here.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment.equipmetType

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.getDefaultFontFamily

/**
 * Because this is an object, the lambda is created once and every read of lambda returns that same
 * instance. Font sizes and line heights take a Dp resource's raw number as sp, so a dimension of
 * 18dp becomes 18.sp and then scales with the user's font setting. The fontSize argument sets the
 * size, while TextStyle supplies only the line height.
 */
object ComposableSingletonsMyCokeEquipmentTypeKt {
    // List header: title, description and a divider below them.
    val lambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.your_equipment),
            fontSize = dimensionResource(R.dimen.font_size_18).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = getDefaultFontFamily(),
            style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_28).value.sp)
        )
        Text(
            text = stringResource(R.string.your_equipment_description),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_8)),
            fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = getDefaultFontFamily(),
            style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_20).value.sp)
        )
        Divider(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.margin_8),
                bottom = dimensionResource(R.dimen.margin_20)
            ),
            color = colorResource(R.color.secondary_gray_50), thickness = 0.5.dp
        )
    }
}
