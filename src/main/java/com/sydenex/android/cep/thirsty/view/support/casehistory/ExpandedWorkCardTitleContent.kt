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
                // One work order, or none, gets the singular title. More than one formats the
                // plural resource with the count, so three orders put 3 in its placeholder.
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

                // Weight 1f gives the title all the width the arrow leaves, which keeps the arrow
                // at the end of the row.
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
                    // The arrow points up while expanded and down while collapsed. It has no
                    // content description, so only the title text describes the row.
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
                // A spacer comes before every card, so the first card is also set apart from the
                // title. An empty list shows nothing when expanded.
                for (item in list)
                {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_10)))
                    // The visible 1.dp outline comes from the border modifier. The Card's own
                    // border is null and its elevation is the margin_0 dimension.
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
                        WorkOrderCardContent(
                            show = item,
                            showActions = showActions,
                            activity = activity,
                            context = context
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps toggleExpanded private to this class.
     */
    private companion object Expand
    {
        // With no argument this flips the current value. Writing the state recomposes Content,
        // which shows or hides the cards and swaps the arrow.
        private fun MutableState<Boolean>.toggleExpanded(newValue: Boolean = !value) {
            value = newValue
        }
    }
}
