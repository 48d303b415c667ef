package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.view.home.order.OrderMediator

/**
 * Composable function for rendering the footer of the Proposed Order screen.
 *
 * @param state The state holding the subtotal item count.
 * @param model The ViewModel for business logic and events.
 * @param step The step whose enabled state controls the CTA button.
 * @param activity The current ProposedOrderActivity instance.
 * @param function Lambda to notify loading state changes.
 */
class ProposedOrderFooterContent(
    private val state: State<Int?>,
    private val model: ProposedOrderViewModel,
    private val step: Step,
    private val activity: ProposedOrderActivity,
    private val function: (Boolean) -> Unit,
) : @Composable (() -> Unit) {

    /**
     * Reads state.value and model.ctaTexts during composition, so the footer recomposes when the
     * subtotal count or the CTA label changes.
     */
    @Composable
    override fun invoke() {
        // Footer container with subtotal/reset info and CTA button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.padding_24),
                    top = dimensionResource(R.dimen.padding_26),
                    bottom = dimensionResource(R.dimen.padding_26)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null count is shown as 0 instead of leaving the placeholder without a value.
            val subtotalText = stringResource(R.string.subtotal_items, state.value ?: 0)

            // Display the subtotal count
            GetTextView(
                text = subtotalText,
                textSize = dimensionResource(R.dimen.font_size_10).value.sp,
                textColor = colorResource(R.color.dark_black),
                fontWeight = FontWeight.Bold,
                lineHeight = dimensionResource(R.dimen.size_12).value.sp,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_20)))
            // Reset button section (disabled ripple effect)
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                ProposedOrderFooterReset(
                    model,
                ).Content()
            }
        }

        // CTA row for "Add to cart" button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = dimensionResource(id = R.dimen.padding_24),
                    bottom = dimensionResource(id = R.dimen.padding_16),
                    top = dimensionResource(id = R.dimen.padding_40)
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Ripple is turned off for the CTA as well, matching the reset button.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // Add-to-cart CTA; label falls back to the default string
                GetRoundedFilledButton(
                    text = model.ctaTexts.value?.first
                        ?: stringResource(id = R.string.order_builder_add_order_to_cart),
                    textAlign = TextAlign.Center,
                    enabled = step.isEnable,
                    textColor = colorResource(id = R.color.white),
                    backColor = colorResource(id = R.color.black),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = dimensionResource(id = R.dimen.size_0),
                        pressedElevation = dimensionResource(id = R.dimen.size_0),
                    ),
                    textSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                    fontWeight = FontWeight.Medium,
                    buttonCTAClickListener = { onAddToCartClick(activity, model, function) },
                    contentModifier = Modifier.wrapContentSize(),
                    modifier = Modifier.widthIn(min = dimensionResource(id = R.dimen.size_150))
                )
            }
        }
    }

    /**
     * Callback for Add to Cart button click. Handles debounce, passes the selected
     * items to the activity and observes the propose order state.
     *
     * @param activity The parent ProposedOrderActivity.
     * @param model ViewModel for business logic.
     * @param function Lambda for handling loading state.
     */
    private fun onAddToCartClick(
        activity: ProposedOrderActivity,
        model: ProposedOrderViewModel,
        function: (Boolean) -> Unit,
    ) {
        // Mark proposed order trigger in AppPreferences
        AppPreferences.getInstance().setProposedOrder(true)

        // Debounce rapid clicks using a time threshold
        if (SystemClock.elapsedRealtime() - activity.cartTimestamp > activity.debounceMillis) {
            // The timestamp is stored before the selection is checked, so a click with no selected
            // items still starts a new debounce window. The preference flag above is set on every
            // click, including ones dropped by the debounce.
            activity.cartTimestamp = SystemClock.elapsedRealtime()

            // Nothing is sent or observed when the list is empty.
            val payload: List<ProposedOrderData> = model.orderedItems

            // Proceed only if there is at least one selected item
            if (payload.isNotEmpty()) {
                // Hand the selected items to the activity
                activity.invokeObserveCartItems(payload)
                // Replace any previous observer and observe the propose order state
                model.proposeOrderState.removeObservers(activity)
                // The observer is tied to the activity's lifecycle. Removing observers first keeps
                // repeated clicks from stacking handlers that would each navigate or toggle the
                // loader for the same state.
                model.proposeOrderState.observe(
                    activity
                ) { state ->
                    handleProposeOrderState(activity, model, state, function)
                }
            }
        }
    }

    /**
     * Handles the result state after submitting a Propose Order request.
     *
     * @param state The current state from the ProposeOrder operation.
     * @param function Lambda to notify loading state changes.
     */
    private fun handleProposeOrderState(
        activity: ProposedOrderActivity,
        model: ProposedOrderViewModel,
        state: ProposeOrderState?,
        function: (Boolean) -> Unit,
    ) {
        // A null state matches none of the type checks and falls into the error branch. It is
        // handled like an error without an exception.
        when (state) {
            // On cart clear success, close this screen and navigate to the cart
            is ProposeOrderState.ClearCartSuccess -> {
                // finish() only schedules the close, so the activity can still serve as the
                // context for the navigation that follows.
                activity.finish()
                // The cart screen opens only after this one is closing, so it does not sit on top
                // of the proposed order screen.
                OrderMediator().navigate(activity, "TO_CART")
                model.resetOrderState()
                function(false)
            }

            // Show loader
            is ProposeOrderState.Loading -> {
                function(true)
            }

            // Hide loader
            is ProposeOrderState.InitialState -> {
                function(false)
            }

            // Handle errors and navigate if required
            else -> {
                // The loader is hidden and the state is reset before any navigation, whatever
                // error is reported.
                function(false)
                model.resetOrderState()
                // Non-Error states, such as null or any other subtype, yield no exception and get
                // the generic error.
                val exception = (state as? ProposeOrderState.Error)?.exception

                if (exception != null) {
                    when (exception.getErrorType()) {
                        // Deactivated users go to their own screen instead of the generic order
                        // error.
                        BusinessErrorType.DEACTIVATED_USER_TYPE -> {
                            BaseMediator().navigate(
                                activity,
                                "TO_DEACTIVATED_SCREEN",
                                true
                            )
                        }
                        else -> activity.showOrderBuilderError()
                    }
                } else {
                    activity.showOrderBuilderError()
                }
            }
        }
    }
}
