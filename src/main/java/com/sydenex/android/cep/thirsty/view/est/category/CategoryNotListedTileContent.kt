/*
 * Draws a row with a fixed icon and, beside it, the name from the given state. The caller builds
 * the class with its state, then calls the instance like a composable function inside composition.
 * The state is fixed for the life of the instance, so a new name needs a new instance.
 */
package com.sydenex.android.cep.thirsty.view.est.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategory

internal class CategoryNotListedTileContent(
    private val state:
        EquipmentCategory.EquipmentNotListedUiState
) {
    /**
     * The operator form lets an instance be called as if it were a composable function; it must
     * run inside composition because it reads resources.
     */
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before the size, so the margin sits outside the sized square and the
            // icon's footprint is the size plus the margin on each side.
            Image(
                painter = painterResource(R.drawable.equipment_not_listed),
                contentDescription = "equipment not listed",
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_16))
                    .height(dimensionResource(R.dimen.size_60))
                    .width(dimensionResource(R.dimen.size_60))
            )
            Column() {
                // The start padding is zero because the icon's own padding already gives the gap
                // between icon and text.
                Text(
                    text = this@CategoryNotListedTileContent.state.name,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(R.dimen.margin_16),
                            end = dimensionResource(R.dimen.margin_16),
                            bottom = dimensionResource(R.dimen.margin_16)
                        ),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = defaultFontFamily
                )
            }
        }
    }
}
