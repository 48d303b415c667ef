/*
 * Renders the step's subtitle header in a lazy list. A string resource is parsed as HTML,
 * flattened to plain text and shown in a padded, medium-weight text view, with a 1 dp grey divider
 * beneath it.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.steps

import android.content.Context
import android.text.Html
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView

class ConsumptionSubtitleItem(private val context: Context) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        GetTextView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.padding_16)),
            text = Html.fromHtml(
                context.getString(R.string.proposed_order_step3_subtitle),
                Html.FROM_HTML_MODE_COMPACT
            ).toString(),
            color = colorResource(id = R.color.black),
            fontWeight = FontWeight.Medium,
            textSize = dimensionResource(id = R.dimen.font_size_24).value.sp,
            lineHeight = dimensionResource(id = R.dimen.font_size_24).value.sp,
            textAlign = TextAlign.Start,
            textOverFlow = TextOverflow.Ellipsis,
            maxLines = 5,
        )
        Divider(
            color = colorResource(id = R.color.mc_grey_gallery),
            thickness = 1.dp,
            modifier = Modifier
        )
    }
}
