/*
 * Renders a collapsible work-order section for the case history screen: a title row and, when
 * expanded, one bordered card per work order. The expanded flag is a MutableState<Boolean>
 * supplied by the caller. Clicking the title row flips it, and recomposition then swaps the arrow
 * and adds or removes the cards. Each card is drawn by WorkOrderCardContent, which lays out the
 * number, type, date, status rows and the provider comment. It calls CaseHistoryActivity for date
 * formatting, status text and status icons. The comment block keeps its own remembered state,
 * which clamps the text to five lines and toggles "show more"/"show less".
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.myCoke.model.uimodels.WorkOrderItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.sydenex.android.cep.base.infrastructure.common.Constants

/**
 * Expanded Work Cards Title
 *
 * @param list The Work Orders shown as Cards
 * @param state Whether the Work Order Cards are expanded
 * @param showActions Passed on to each Work Order Card
 * @param activity The owning Case History Activity
 * @param context Passed on to each Work Order Card
 */
class ExpandedWorkCardTitleContent(
    private val list: List<WorkOrderItem>,
    private val state: MutableState<Boolean>,
    private val showActions: Boolean,
    private val activity: CaseHistoryActivity,
    private val context: Context
) {
    /**
     * Reads state.value both for the arrow and for the card list, so flipping the shared flag
     * anywhere recomposes this section.
     */
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(dimensionResource(id = R.dimen.padding_8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title row with the expand/collapse arrow
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { state.toggleExpanded() }, // Expand/collapse on click
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // More than one item gives the plural resource with the count substituted, so 3
                // items formats work_orders with 3. An empty or single-item list falls to the
                // singular Work_Order text in both remaining branches.
                val workOrderTitleForm = if ( list.isNotEmpty() ) {
                    if (list.size > 1) {
                        String.format(
                            stringResource(R.string.work_orders),
                            list.size
                        )
                    } else {
                        stringResource(R.string.Work_Order)
                    }
                } else {
                    stringResource(R.string.Work_Order)
                }

                // Weight 1f lets the title take all free width, which pushes the arrow icon to the
                // row's end edge.
                GetTextView(
                    modifier = Modifier
                        .weight(weight = 1f),
                    textFormat = workOrderTitleForm,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    textAlign = TextAlign.Start,
                    color = colorResource(id = R.color.mc_scale_black),
                    lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                )

                CompositionLocalProvider(value = LocalRippleConfiguration provides null) {
                    // The arrow points up while expanded and down while collapsed. The null
                    // contentDescription leaves it unannounced, because the clickable row around
                    // it carries the action.
                    Icon(
                        painter = painterResource(id = if (state.value) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black),
                        contentDescription = null,
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_6)),
                        tint = colorResource(id = R.color.black)
                    )
                }
            }

            // Expanded state: Show a card for each work order below the title
            if (state.value) {
                // Cards follow list order. An empty list draws nothing below the title even when
                // expanded. The spacer comes before every card, including the first, so it also
                // separates the title from the cards.
                for (item in list)
                {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_10)))
                    // The visible outline comes from the border modifier (1dp, 5dp corners), while
                    // the Card's own border is null and its elevation is margin_0.
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .border(
                                BorderStroke(1.dp, colorResource(R.color.dropdown_background)),
                                RoundedCornerShape(5.dp)
                            ),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5)),
                        backgroundColor = colorResource(id = R.color.white),
                        border = null,
                        elevation = dimensionResource(id = R.dimen.margin_0)
                    ) {
                        // A new WorkOrderCardContent is built and immediately invoked through its
                        // invoke operator on each recomposition, and showActions becomes its
                        // scheduled flag.
                        WorkOrderCardContent(
                            item = item,
                            scheduled = showActions,
                            activity = activity,
                            context = context
                        )()
                    }
                }
            }
        }
    }

    private companion object Expand
    {
        // Called with no argument, the default reads the current value and negates it, so the call
        // toggles. Passing a value sets the flag to that value instead.
        private fun MutableState<Boolean>.toggleExpanded(newValue: Boolean = !value) {
            value = newValue
        }
    }
}

/**
 * The item is nullable. With a null item, the number, type and status rows are skipped, and the
 * date, service-status and comment rows show their fallbacks.
 */
internal class WorkOrderCardContent(
    private val item: WorkOrderItem?,
    private val scheduled: Boolean,
    private val activity: CaseHistoryActivity,
    private val context: Context
) {
    /**
     * Declared as an operator so a caller can write WorkOrderCardContent(...)() to compose it in
     * place.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white))
                .padding(dimensionResource(id = R.dimen.padding_8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The number row appears only when workOrderNumber is non-null and non-empty. The type
            // row below follows the same rule.
            item?.workOrderNumber?.let {
                if (it.isNotEmpty()) {
                    ContentWorkOrderTitle(
                        title = stringResource(id = R.string.Work_Order),
                        subtitle = item.workOrderNumber
                    )
                }
            }
            item?.workOrderType?.let {
                if (it.isNotEmpty()) {
                    ContentRowWithWhiteBackground(
                        stringResource(id = R.string.work_order_type),
                        item.workOrderType
                    )
                }
            }

            // Scheduled cards show the requested activity date through formatIsoDateTime, or "N/A"
            // when it is null or empty. Other cards show the creation date through formatIsoDate.
            if (scheduled) {
                val dateAscending = if (item?.requestedActivityDate != null && item.requestedActivityDate != "") {
                    activity.formatIsoDateTime(item.requestedActivityDate)
                } else {
                    "N/A"
                }

                ContentRowWithGreyBackground(
                    subtitle = stringResource(id = R.string.scheduled_activity_date),
                    detail = dateAscending
                )
            } else {
                // When item is null, item?.createdDate is null, and that null is handed to
                // formatIsoDate as is.
                ContentRowWithGreyBackground(
                    subtitle = stringResource(id = R.string.Creation_Date),
                    detail = activity.formatIsoDate(item?.createdDate)
                )
            }
            
            // The presence check uses serviceProviderStatus, but the displayed text and icon are
            // both derived from workOrderStatus. When serviceProviderStatus is null or empty, a
            // plain row with "N/A" is shown instead.
            if (item?.serviceProviderStatus != null && item.serviceProviderStatus.isNotEmpty()) {
                // The row is highlighted only when createdDate is empty. For example, createdDate
                // "" with a non-empty provider status gives highlighted = true.
                if (item.createdDate.isNotEmpty()) {
                    ContentRowWithIcon(
                        title = stringResource(id = R.string.service_order_status),
                        subtitle = activity.getWorkOrderStatusText(context, item.workOrderStatus),
                        iconRes = activity.getWorkOrderStatusIcon(item.workOrderStatus),
                        highlighted = false
                    )
                }else{
                    ContentRowWithIcon(
                        title = stringResource(id = R.string.service_order_status),
                        subtitle = activity.getWorkOrderStatusText(context, item.workOrderStatus),
                        iconRes = activity.getWorkOrderStatusIcon(item.workOrderStatus),
                        highlighted = true
                    )
                }

            } else {
                ContentRowWithWhiteBackground(
                    stringResource(id = R.string.service_order_status),
                    "N/A"
                )
            }
            
            // Highlight cases for a non-empty status: non-empty createdDate with non-empty
            // provider status is highlighted. Non-empty createdDate alone is not highlighted.
            // Empty createdDate is highlighted.
            item?.status?.let {
                if (it.isNotEmpty()) {
                    if (item.createdDate.isNotEmpty() && item.serviceProviderStatus!!.isNotEmpty()) {
                        ContentRowWithIcon(
                            title = stringResource(id = R.string.status),
                            subtitle = item.status,
                            iconRes = activity.getStatusIcon(item.status),
                            highlighted = true
                        )
                    } else if (item.createdDate.isNotEmpty()){
                        ContentRowWithIcon(
                            title = stringResource(id = R.string.status),
                            subtitle = item.status,
                            iconRes = activity.getStatusIcon(item.status),
                            highlighted = false
                        )
                    }else{
                        ContentRowWithIcon(
                            title = stringResource(id = R.string.status),
                            subtitle = item.status,
                            iconRes = activity.getStatusIcon(item.status),
                            highlighted = true
                        )
                    }

                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Remembered per card position in the composition, so each card starts collapsed
                // at 5 lines and keeps its own toggle state.
                val maxLines = remember { mutableIntStateOf(5) }
                var isOverflowing by remember { mutableStateOf(false) }
                var isExpanded by remember { mutableStateOf(false) }
                // While collapsed, the toggle appears only if 5 lines overflow. Once expanded the
                // text no longer overflows, so isExpanded keeps the toggle visible for collapsing.
                val showMoreVisible = isOverflowing || isExpanded

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.padding_8),
                            vertical = dimensionResource(id = R.dimen.padding_4)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    GetTextView(
                        name = stringResource(id = R.string.Service_Provider_Comment),
                        textStyle = FontWeight.Medium,
                        textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        textLine = dimensionResource(id = R.dimen.padding_16).value.sp,
                        color = colorResource(id = R.color.mc_scale_black),
                        alignment = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
                    // let is applied without ?., so it also runs on null. A null or blank comment
                    // shows Constants.notApplicable, and anything else shows the comment text.
                    GetTextView(
                        name = item?.technicianComment.let {
                            if (it.isNullOrBlank()) {
                                Constants.notApplicable
                            } else {
                                item?.technicianComment.toString()
                            }
                        },
                        textStyle = FontWeight.Normal,
                        textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        textLine = dimensionResource(id = R.dimen.padding_16).value.sp,
                        color = colorResource(id = R.color.mc_scale_black),
                        alignment = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines.intValue,
                        onTextLayout = {
                            isOverflowing = it.hasVisualOverflow
                        }
                    )
                    if (showMoreVisible) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Flips the mode and sets the line limit to match:
                                    // Int.MAX_VALUE removes the limit, and 5 restores the
                                    // collapsed clamp.
                                    isExpanded = !isExpanded
                                    maxLines.intValue = if (isExpanded) Int.MAX_VALUE else 5
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label and the arrow both mirror isExpanded: "show less" with an
                            // up arrow when open, "show more" with a down arrow when closed.
                            GetTextView(
                                name = if (isExpanded) {
                                    stringResource(R.string.show_less)
                                } else {
                                    stringResource(R.string.show_more)
                                },
                                textStyle = FontWeight.Medium,
                                textSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                textLine = dimensionResource(id = R.dimen.padding_16).value.sp,
                                color = colorResource(id = R.color.mc_scale_black),
                                alignment = TextAlign.Center,
                                decoration = TextDecoration.Underline
                            )
                            Image(
                                painter = painterResource(
                                    id = if (isExpanded) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black
                                ),
                                contentDescription = "down arrow",
                                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_4))
                            )
                        }
                    }
                }
            }
        }
    }
}
