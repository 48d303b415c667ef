/*
 * Shows one of two fallbacks for the catalog list, chosen by the search query held in the
 * activity's view model: a centred no-results text, or the activity's own empty list view. The
 * query is read again on each composition. A null query is treated as an empty string, so a null
 * or empty query gives the empty list view, and any other query gives the message.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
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
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

class SmallPartNoResultsItem(
    private val activity: SmallPartActivity
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        val uiState = activity.viewModel.searchQuery().value

        // A non-empty query with no parts shows the no-results message; otherwise the empty list view.
        if (uiState.orEmpty().isNotEmpty()) {

            // The fixed 250 dp top padding sets how far down the message starts. The side padding
            // comes from the padding_16 dimension.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = 250.dp,
                        start = dimensionResource(id = R.dimen.padding_16),
                        end = dimensionResource(id = R.dimen.padding_16)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The font size takes the number from a dp dimension resource and reuses it as sp,
                // so the text follows the user's font scale.
                Text(
                    text = stringResource(id = R.string.no_results),
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = defaultFontFamily,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center
                )

            }

        } else {

            // Reached when the query is null or empty.
            activity.EmptyListView()

        }

    }

}
