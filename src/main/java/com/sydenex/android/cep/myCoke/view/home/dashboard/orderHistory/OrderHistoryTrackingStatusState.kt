/*
 * Sealed set of order-tracking outcomes, so a when over it can be exhaustive: orders available,
 * loading, an error holding an FCException, no results, or cancelled.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.runtime.internal.StabilityInferred

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel

@StabilityInferred(parameters = 1)
sealed class OrderHistoryTrackingStatusState {

    /**
     * Available and Error are plain classes rather than data classes, so two instances with equal
     * payloads compare unequal; the payload-free states are singleton objects.
     */
    @StabilityInferred(parameters = 0)
    class Available(val orders: OrderStatusModel) : OrderHistoryTrackingStatusState()

    @StabilityInferred(parameters = 1)
    object Loading : OrderHistoryTrackingStatusState()

    @StabilityInferred(parameters = 0)
    class Error(val exception: FCException) : OrderHistoryTrackingStatusState()

    @StabilityInferred(parameters = 1)
    object NoResults : OrderHistoryTrackingStatusState()

    @StabilityInferred(parameters = 1)
    object Cancel : OrderHistoryTrackingStatusState()
}
