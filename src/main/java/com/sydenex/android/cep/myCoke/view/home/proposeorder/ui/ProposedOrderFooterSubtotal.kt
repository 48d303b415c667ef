/*
 * Shows a subtotal header, a list icon beside a bold item-count line, followed by a row holding
 * the footer action button. The count comes from a State read during composition, so a change to
 * it recomposes the text. The label, step, activity and list are not used here and are only passed
 * on to FooterReportButtonContent. Content emits the Column and the Row as siblings, so how they
 * stack depends on the layout that calls it.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

/**
 * Only count is read by this class; ctaLabel, step, activity and list are held purely to construct
 * the button content below.
 */
class ProposedOrderFooterSubtotal(
    private val count: State<Int?>,
    private val ctaLabel: String,
    private val step: Step,
    private val activity: ProposedOrderActivity,
    private val list: List<ProposedOrderData>
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_24),
                top = dimensionResource(R.dimen.padding_10),
                end = 0.dp,
                bottom = dimensionResource(R.dimen.padding_26),
            ),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            androidx.compose.foundation.layout.Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // The icon is a fixed square, padding_20 on each side, so long count text wraps
                // next to it rather than resizing it.
                Image(
                    painter = painterResource(id = R.drawable.icon_list),
                    contentDescription = stringResource(id = R.string.need_help_text_desc_1),
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.padding_20))
                        .height(dimensionResource(R.dimen.padding_20))
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.padding_4)))
                GetTextView(
                    text = stringResource(R.string.subtotal_items, count.value ?: 0),
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.font_size_15).value.sp,
                    lineHeight = dimensionResource(R.dimen.size_12).value.sp,
                    textColor = colorResource(R.color.dark_black)
                )
            }
            // This trailing spacer adds padding_20 of space below the icon row inside the Column,
            // on top of the Column's bottom padding_26.
            Spacer(Modifier.height(dimensionResource(R.dimen.padding_20)))
        }
        // This Row is not inside the Column above; it is a second top-level emission of Content,
        // with its own padding_40 top gap.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_16),
                top = dimensionResource(R.dimen.padding_40),
                end = dimensionResource(R.dimen.padding_16),
                bottom = dimensionResource(R.dimen.padding_22),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom) {
            // Footer actions are shown without ripple feedback
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // A new FooterReportButtonContent is constructed whenever this block recomposes,
                // so it keeps no fields across recompositions beyond the arguments passed in.
                FooterReportButtonContent(ctaLabel, step, activity, list).Content()
            }
        }
    }
}
