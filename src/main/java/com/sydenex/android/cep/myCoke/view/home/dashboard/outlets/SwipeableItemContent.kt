/*
 * Draws one outlet row in Compose that the user can drag sideways to uncover a red removal panel
 * underneath. The holder class bundles the drag state, the panel width, the remove callback, the
 * outlet model, the context, a coroutine scope and the fragment whose composables draw the icons
 * and text. The invoke extension stacks two layers in one draggable Box: first the red panel
 * pinned to the end edge, then the outlet details on top, shifted horizontally by the state's
 * current offset. The anchors that decide where a drag settles come from the state passed in.
 * Clicking the panel hands the model and a context, state and scope triple to the callback.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

// Values captured by the swipeable outlet item's content
internal class SwipeableItemContent(
    val state: AnchoredDraggableState<Int>,
    val width: Dp,
    val onSwipeAction: (OutletUIModel, Triple<Context, AnchoredDraggableState<Int>, CoroutineScope>) -> Unit,
    val model: OutletUIModel,
    val context: Context,
    val scope: CoroutineScope,
    val fragment: OutletsFragment
)

/**
 * Declared as an operator extension so a holder instance can be called directly, as item(), to
 * emit the row.
 */
@Composable
internal operator fun SwipeableItemContent.invoke() {
    /**
     * Outer column fills the width and height it is given and places the white-backed parent
     * column at the top start.
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Parent Layout
        Column(
            modifier = Modifier.background(color = Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drag modifier sits on the Box that holds both layers, so a horizontal drag
            // anywhere on the row moves the shared state. Children of a Box draw in order, so the
            // red panel drawn first stays hidden under the foreground until the offset moves it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .anchoredDraggable(state = this@invoke.state, orientation = Orientation.Horizontal),
                contentAlignment = Alignment.TopStart
            ) {
                // Background with left swipe
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Its width comes from the holder's width field, so the revealed red area is
                    // never wider than that value. A click passes the holder's model, context,
                    // state and scope through invokeSwipeAction to the callback.
                    Column(
                        modifier = Modifier
                            .background(color = colorResource(id = R.color.coke_red))
                            .width(width = this@invoke.width)
                            .fillMaxHeight()
                            .clickable(
                                onClick = { invokeSwipeAction(action = this@invoke.onSwipeAction, model = this@invoke.model, context = this@invoke.context, state = this@invoke.state, scope = this@invoke.scope) }
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Icon/Button
                        fragment.GetOutletIcon(
                            iconID = painterResource(id = R.drawable.ic_delete_white),
                            description = "Star",
                            color = colorResource(id = R.color.white),
                            modifier = Modifier.size(size = dimensionResource(id = R.dimen.padding_24))
                        )

                        // Text
                        fragment.GetSwipeTitleText(text = stringResource(id = R.string.outlets_freestyle_remove))
                    }
                }

                // The lambda form of offset reads state.offset while placing, not while composing.
                // A drag therefore repositions this layer without rebuilding the outlet content. A
                // negative offset slides it toward the start edge and uncovers the end-aligned
                // panel.
                Box(
                    modifier = Modifier
                        .offset { computeSwipeOffset(state = this@invoke.state, density = this) }
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Layout overlapping the swipable background
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(color = MaterialTheme.colors.background)
                            .clickable(enabled = false, onClick = {noOp()}),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Padding is set on the start, top and bottom but not the end, and the
                        // weight-1 description column takes whatever width the two icons leave.
                        Row(
                            modifier = Modifier
                                .padding(start = dimensionResource(id = R.dimen.padding_16), top = dimensionResource(id = R.dimen.padding_8), bottom = dimensionResource(id = R.dimen.padding_8))
                                .fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Location Icon/Button
                            fragment.GetOutletIcon(
                                iconID = painterResource(id = R.drawable.ic_location),
                                description = "location button",
                                color = if (this@invoke.model.isOutletCreditBlock()) colorResource(id = R.color.gray_dusty) else colorResource(id = R.color.dark_black),
                                modifier = Modifier.size(size = dimensionResource(id = R.dimen.padding_24))
                            )

                            // Description Column
                            Column(
                                modifier = Modifier.weight(weight = 1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Outlet name
                                fragment.GetOutletNameText(text = this@invoke.fragment.getOutletNameWithID(model = this@invoke.model), credit_block = this@invoke.model.isOutletCreditBlock())

                                // Store Number
                                if (this@invoke.model.storeNumber.isNotEmpty()) {
                                    // Only shown when storeNumber is non-empty, and the number is
                                    // inserted into the store_number string resource as its format
                                    // argument.
                                    fragment.GetOutletStoreText(
                                        text = stringResource(id = R.string.store_number, model.storeNumber),
                                        credit_block = this@invoke.model.isOutletCreditBlock()
                                    )
                                }

                                // Description
                                fragment.GetOutletAddressText(text = this@invoke.model.formattedAddress, credit_block = this@invoke.model.isOutletCreditBlock())
                            }

                            // Filled Icon
                            Column(
                                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_4)),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End
                            ) {
                                // Sized 12 by 24 dimension units. Unlike the location icon, it is
                                // given no colour argument, so it does not change for
                                // credit-blocked outlets.
                                fragment.GetOutletIcon(
                                    iconID = painterResource(id = R.drawable.ic_filled),
                                    description = "filled button",
                                    modifier = Modifier.size(width = dimensionResource(id = R.dimen.padding_12), height = dimensionResource(id = R.dimen.padding_24))
                                )
                            }
                        } // End of Row (Layout overlapping the swipable background)
                    }
                }
            } // End of Box
        } // End of Parent Column
    }
}

/**
 * Empty body used as the onClick lambda for the foreground's disabled clickable, which never runs
 * it.
 */
private fun noOp() { }

/**
 * Only called from the red panel's click handler. It packs the three separate values into the
 * single Triple the callback signature expects.
 */
private fun invokeSwipeAction(
    action: (outletModel: OutletUIModel, data: Triple<Context, AnchoredDraggableState<Int>, CoroutineScope>) -> Unit,
    model: OutletUIModel,
    context: Context,
    state: AnchoredDraggableState<Int>,
    scope: CoroutineScope
) {
    // Triple order is context, then state, then scope, so a callback destructuring the triple must
    // use that same order.
    action(model, Triple(context, state, scope))
}

private fun computeSwipeOffset(state: AnchoredDraggableState<Int>, density: Density): IntOffset {
    // The float offset is rounded to whole pixels and the y value is fixed at 0, so the layer only
    // moves horizontally. For example, an offset of -95.6f rounds to -96, shifting the foreground
    // 96 px toward the start and exposing 96 px of the red panel.
    return IntOffset(state.offset.roundToInt(), 0)
}
