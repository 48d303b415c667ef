/*
 * Keeps a single list-header lambda for the equipment type selection, to be passed to a lazy
 * list's item slot. It draws one medium-weight text padded on every side.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment.equipmetType

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.getDefaultFontFamily

/**
 * The object builds the lambda once, so all callers share that instance. Size and line height
 * reuse a Dp resource's number as sp, so a 14dp dimension gives 14.sp.
 */
object ComposableSingletonsSelectEquipmentTypeKt {
    // List header showing the subtitle of the equipment type selection.
    val lambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.select_equipment_type_subtitle),
            modifier = Modifier.padding(all = dimensionResource(R.dimen.margin_12)),
            fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily =  getDefaultFontFamily(),
            style = TextStyle(lineHeight = dimensionResource(R.dimen.font_size_20).value.sp)
        )
    }
}
