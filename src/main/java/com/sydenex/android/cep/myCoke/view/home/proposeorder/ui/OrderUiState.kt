package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData

/**
 * UI state for the proposed order steps.
 */
sealed class OrderUiState {

    /**
     * Using [inventoryStockDays] and [orderFrequency] with [inventoryStockDaysDefault] and [orderFrequencyDefault] values to store the default days for inventory stock and order frequency
     */
    companion object {
        /**
         * These defaults are mutable. InventoryDaysUiState reads them through the getters below
         * only when it is constructed, so a change affects only states created afterwards. For
         * example, setting this to 21 makes a new InventoryDaysUiState() start at 21 stock days
         * and 7 frequency days.
         */
        var inventoryStockDaysDefault: Int = 14
        var orderFrequencyDefault: Int = 7
        /**
         * The getter re-reads the var on every access instead of caching the starting value.
         */
        val inventoryStockDays: Int get() = inventoryStockDaysDefault
        val orderFrequency: Int get() = orderFrequencyDefault
    }

    data object Loading : OrderUiState()


    /**
     * StepNoDataFound specialized UI State.
     */
    class StepNoDataFound :
        OrderUiState()

    /**
     * InventoryDaysUiState specialized UI State.
     */
    class InventoryDaysUiState(
        var orderFrequency: Int = OrderUiState.orderFrequency,
        var inventoryStockDays: Int = OrderUiState.inventoryStockDays,
        var isOrderFrequencyInvalid: Boolean = false,
        var isInventoryStockDaysInvalid: Boolean = false
    ) : OrderUiState()

    /**
     * InventoryStockUiState specialized UI State.
     */
    class InventoryStockUiState(
        var items: List<ProposedOrderData> = emptyList()
    ) : OrderUiState()


    /**
     * ReviewOrderUiState specialized UI State.
     */
    class ReviewOrderUiState(
        var items: List<ProposedOrderData> = emptyList(),
    ) : OrderUiState()


    /**
     * With no exception given, this falls back to a generic business error.
     */
    class Error(
        val exception: FCException = BusinessException(
            BusinessErrorType.GENERIC
        )
    ) : OrderUiState()

    data object NoConsumptionData : OrderUiState()
}
