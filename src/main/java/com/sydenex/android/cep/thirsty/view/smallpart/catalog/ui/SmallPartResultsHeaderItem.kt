/*
 * Draws the header above the catalog results: a thin full-width divider, then a white bar with one
 * line of text giving the result count. The count is the size of the list passed at construction.
 * With the same list instance, the header keeps showing the size of that list. Text styling comes
 * from dimension and colour resources, and each dimension's number is reused as sp for the font
 * size and line height.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState

class SmallPartResultsHeaderItem(
    private val items: List<SmallPartUiState>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        // A zero start indent makes the divider span the full width. Its thickness is the size_1
        // dimension.
        Divider(
            color = colorResource(id = R.color.dispenser_header),
            thickness = dimensionResource(id = R.dimen.size_1),
            startIndent = 0.dp
        )

        // Top alignment is the row's default. The text below overrides it for itself with
        // CenterVertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_16),
                    vertical = dimensionResource(id = R.dimen.padding_12)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the text all the width the row has left. weight and align exist
            // only in RowScope, so this call must stay inside Row.
            GetTextView(
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically),
                text = stringResource(
                    id = R.string.catalog_results_plural,
                    items.size
                ),
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                color = colorResource(id = R.color.mc_grey_8),
                lineHeight = dimensionResource(id = R.dimen.size_16).value.sp,
            )

        }

    }

}
