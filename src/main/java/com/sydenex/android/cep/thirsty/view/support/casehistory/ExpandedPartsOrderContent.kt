/*
 * Draws a collapsible list of parts orders for a case-history screen with Jetpack Compose. The
 * header row shows a count-aware title and an arrow icon. Tapping the row calls toggleExpanded on
 * the shared expandedState. Because invoke reads that state, Compose redraws and either shows or
 * hides the cards below. When expanded, each order gets a summary card from
 * ExpandedPartsOrderDetails, followed by one card per line item that lists only its non-empty
 * fields. The activity is handed to the summary card and also formats the ship dates.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItem
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItems

/**
 * The expandable parts-order section: a header row that toggles the list, then one card per order
 * with its line items. Call the instance like a composable function.
 */
internal class ExpandedPartsOrderContent(
    private val partItems: List<PartsOrderItem?>,
    private val expandedState: MutableState<Boolean>,
    private val activity: CaseHistoryActivity
) {
    /**
     * Builds the whole section on every composition, so the header and cards always reflect the
     * current partItems and expandedState.value. It keeps no state of its own apart from that
     * shared MutableState.
     */
    @Composable
    operator fun invoke() {
        // The outer column stacks the header above the optional cards, left-aligned and inset by
        // padding_8 on all sides.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(dimensionResource(id = R.dimen.padding_8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole header row is the tap target, not just the arrow. Writing expandedState
            // here causes recomposition of every reader, including the check below and the arrow
            // icon.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { toggleExpanded(expandedState) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Picks the plural string only for two or more orders, formatting the count into
                // it. For example, three orders give parts_orders formatted with 3. One order, and
                // also an empty list, gives the fixed part_order string.
                val titleText = if (partItems.size > 1) {
                    stringResource(id = R.string.parts_orders).format(partItems.size)
                } else stringResource(id = R.string.part_order)
                // The weight of 1f lets the title take all width left after the arrow is measured,
                // which keeps the icon pinned to the row's end.
                GetTextView(
                    modifier = Modifier.weight(1f),
                    value = titleText,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    textAlignment = TextAlign.Start,
                    textColor = colorResource(id = R.color.mc_scale_black),
                    textLineHeight = dimensionResource(R.dimen.size_16).value.sp
                )
                // Inside this scope LocalRippleConfiguration is null, which turns off the Material
                // ripple for the arrow icon. The row's own clickable sits outside this provider
                // and is not affected.
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    // The icon gets the same state object as the header, so it follows every
                    // toggle without extra wiring.
                    ExpandedPartsOrderArrowIcon(expandedState).invoke()
                }
            }
            // Nothing below the header is composed while collapsed, so the cards cost nothing
            // until the user expands the section.
            if (expandedState.value) {
                // Entries may be null. A null entry still gets its spacer and summary card, and
                // only the line-item part is skipped for it.
                partItems.forEach { item ->
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.padding_10))
                    )
                    // The 1dp border is drawn by the modifier with a fixed 5dp corner, while the
                    // card's own clip shape comes from the size_5 dimension.
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .border(
                                BorderStroke(
                                    1.dp,
                                    color = colorResource(id = R.color.dropdown_background)
                                ), RoundedCornerShape(
                                    5.dp
                                )
                            ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.size_5)),
                        backgroundColor = colorResource(id = R.color.white),
                        elevation = dimensionResource(R.dimen.margin_0)
                    ) {
                        // The summary card receives the possibly-null item plus the activity. Its
                        // content is produced by ExpandedPartsOrderDetails.
                        ExpandedPartsOrderDetails(item, activity).invoke()
                    }
                    // A non-null orderItems here also proves item is non-null, which allows the
                    // plain item access on the next line.
                    if (item?.orderItems != null) {
                        // Each line item gets its own spaced card after the order's summary card,
                        // in list order.
                        item.orderItems.forEach { items ->
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.padding_10))
                            )
                            // Uses the same border, shape, colour and elevation as the summary
                            // card, so order and line-item cards look alike.
                            Card(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .border(
                                        BorderStroke(
                                            1.dp,
                                            color = colorResource(id = R.color.dropdown_background)
                                        ), RoundedCornerShape(
                                            5.dp
                                        )
                                    ),
                                shape = RoundedCornerShape(dimensionResource(R.dimen.size_5)),
                                backgroundColor = colorResource(id = R.color.white),
                                elevation = dimensionResource(R.dimen.margin_0)
                            ) {
                                // The white background and padding_8 sit inside the card, around
                                // the label and value rows.
                                Column(modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.white))
                                    .padding(dimensionResource(id = R.dimen.padding_8)),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start) {

                                    // The part number row has no divider above it. Every later
                                    // field draws its own divider just before its row, and only
                                    // when that field is shown.
                                    if (items.orderItemNumber.isNotEmpty()) {  //Parts number
                                        ContentRowWithWhiteBackground(
                                            stringResource(id = R.string.case_history_parts),
                                            items.orderItemNumber
                                        )
                                    }
                                    if (items.partDescription.isNotEmpty()) {
                                        Divider(
                                            color = colorResource(id = R.color.mc_light_grey_silver),
                                            thickness = dimensionResource(id = R.dimen.size_1),
                                            startIndent = 0.dp
                                        )
                                        ContentRowWithWhiteBackground(
                                            stringResource(id = R.string.parts_description),
                                            items.partDescription
                                        )
                                    }
                                    // Only the text before the first dot is shown. For example,
                                    // "12.000" becomes "12". A value with no dot, such as "5", is
                                    // shown whole.
                                    if (items.quantity.isNotEmpty()) {
                                        Divider(
                                            color = colorResource(id = R.color.mc_light_grey_silver),
                                            thickness = dimensionResource(id = R.dimen.size_1),
                                            startIndent = 0.dp
                                        )
                                        ContentRowWithWhiteBackground(
                                            stringResource(id = R.string.quantity),
                                            items.quantity.substringBefore(".")
                                        )
                                    }
                                    // The emptiness check means formatIsoDate is only called with
                                    // a non-empty string.
                                    if (items.actualShipDate.isNotEmpty()) {
                                        Divider(
                                            color = colorResource(id = R.color.mc_light_grey_silver),
                                            thickness = dimensionResource(id = R.dimen.size_1),
                                            startIndent = 0.dp
                                        )
                                        // Date formatting goes through the activity's
                                        // formatIsoDate.
                                        ContentRowWithWhiteBackground(
                                            stringResource(id = R.string.actual_ship_date),
                                            activity.formatIsoDate(items.actualShipDate)
                                        )
                                    }
                                    // Among the rows in this file, only this one passes true as
                                    // the third argument to ContentRowWithWhiteBackground.
                                    if (items.trackingNumber.isNotEmpty()) {
                                        Divider(
                                            color = colorResource(id = R.color.mc_light_grey_silver),
                                            thickness = dimensionResource(id = R.dimen.size_1),
                                            startIndent = 0.dp
                                        )
                                        ContentRowWithWhiteBackground(
                                            stringResource(id = R.string.tracking_number),
                                            items.trackingNumber, true
                                        )
                                    }
                                    // The carrier is the last possible row, so the card ends with
                                    // whichever non-empty field comes last in this order.
                                    if (items.carrier.isNotEmpty()) {
                                        Divider(
                                            color = colorResource(id = R.color.mc_light_grey_silver),
                                            thickness = dimensionResource(id = R.dimen.size_1),
                                            startIndent = 0.dp
                                        )
                                        ContentRowWithWhiteBackground(
                                            stringResource(id = R.string.Carrier),
                                            items.carrier
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept in the companion so the header's click lambda can flip any state it is given without
     * holding further instance data.
     */
    companion object {
        /**
         * Reads the current value and writes its negation. Every call flips the state once.
         */
        fun toggleExpanded(expandedState: MutableState<Boolean>) {
            // Because the write goes through MutableState, Compose recomposes the section and the
            // arrow. Tapping twice returns the section to how it started.
            expandedState.value = !expandedState.value
        }
    }

}
