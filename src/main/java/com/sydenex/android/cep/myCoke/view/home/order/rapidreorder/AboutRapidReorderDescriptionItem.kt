/*
 * Renders a description string as bold multi-line small body text. It is indented by margin_22 at
 * start and end, with a margin_3 gap on top and no bottom padding. It keeps no state of its own;
 * each composition resolves the dimensions from resources.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineSmallBodyText

class AboutRapidReorderDescriptionItem(private val text: String) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        val margin3 = dimensionResource(id = R.dimen.margin_3)
        GetMultiLineSmallBodyText(
            modifier =
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.margin_22),
                    top = margin3,
                    end = dimensionResource(id = R.dimen.margin_22)
                ),
            title = text,
            fontWeight = FontWeight.Bold
        )
    }
}
