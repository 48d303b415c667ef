/*
 * Renders a section title as bold header text, indented by margin_22 at start and end.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetHeaderLineBoldText

class AboutRapidReorderTitleItem(private val text: String) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // The margin_24 top gap separates the title from the item above; the description item uses
        // margin_3 instead, and neither adds bottom padding.
        val margin24 = dimensionResource(id = R.dimen.margin_24)
        GetHeaderLineBoldText(
            modifier =
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.margin_22),
                    top = margin24,
                    end = dimensionResource(id = R.dimen.margin_22)
                ),
            title = text
        )
    }
}
