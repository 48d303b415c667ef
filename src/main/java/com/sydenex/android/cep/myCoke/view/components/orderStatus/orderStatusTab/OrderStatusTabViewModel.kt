package com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType
import com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates.DISABLED
import com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates.ENABLED
import com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates.LOADING
import com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabStates.SELECTED
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderStatusTabViewModel : ViewModel() {

    // Counters for each tab type
    var submittedCount = 0
    var preparingCount = 0
    var scheduledCount = 0
    var alertCount = 0

    // All four tabs have a state of SELECTED, ENABLED, DISABLED or LOADING
    var submittedState = LOADING
    var preparingState = LOADING
    var scheduledState = LOADING
    var alertState = LOADING

    // Data binding to force the view to be refreshed
    val tabsUpdated = MutableLiveData<Boolean>(true)

    // Hold the type of the tab that is currently selected
    var selectedType = MutableLiveData<OrderStatusType>()

    /**
     * Reset the state for all tabs
     */
    fun reset() {
        // LOADING blocks taps until updatePastOrders runs again. selectedType is not cleared.
        submittedState = LOADING
        preparingState = LOADING
        scheduledState = LOADING
        alertState = LOADING
        submittedCount = 0
        preparingCount = 0
        scheduledCount = 0
        alertCount = 0
        tabsUpdated.setValue(true)
    }

    /**
     * Set the state of a given tab as selected
     */
    fun selectTab(type: OrderStatusType) {
        clearSelection()

        // Update the corresponding tab with new state
        if (type == OrderStatusType.SUBMITTED || type == OrderStatusType.IN_RETRY) {
            submittedState = SELECTED
        } else if (type == OrderStatusType.PREPARING) {
            preparingState = SELECTED
        } else if (type == OrderStatusType.SCHEDULED) {
            scheduledState = SELECTED
        } else if (type == OrderStatusType.ALERT_NOT_PROCESSED) {
            alertState = SELECTED
        }

        tabsUpdated.setValue(true)
    }

    fun updatePastOrders(pastOrders: List<OrderStatusModel>, selectDefaultTab: Boolean) {

        // Compute number of past orders for each tab type
        submittedCount = pastOrders.count { (it.statusType == OrderStatusType.SUBMITTED || it.statusType == OrderStatusType.IN_RETRY) }

        preparingCount = pastOrders.count { it.statusType == OrderStatusType.PREPARING }

        scheduledCount = pastOrders.count { it.statusType == OrderStatusType.SCHEDULED }

        alertCount = pastOrders.count { it.statusType == OrderStatusType.ALERT_NOT_PROCESSED }

        LogUtil.i("Updating tabs values: submittedCount: $submittedCount preparingCount: $preparingCount " +
            " scheduledCount: $scheduledCount alertCount: $alertCount")

        // Update tab state with enable/disable depending on the number of past orders
        submittedState = if (submittedCount > 0) ENABLED else DISABLED
        preparingState = if (preparingCount > 0) ENABLED else DISABLED
        scheduledState = if (scheduledCount > 0) ENABLED else DISABLED
        alertState = if (alertCount > 0) ENABLED else DISABLED

        // Find the first tab enabled and select it
        if (selectDefaultTab) {
            // If every tab is DISABLED nothing is selected, and selectedType keeps its last value.
            selectDefault()
        }
        tabsUpdated.setValue(true)
    }

    /**
     * select a default tab. Search order is: alert tab > submitted tab > preparing tab > scheduled
     */
    fun selectDefault() {
        // The search order decides the winner. For example, with alertCount 0, submittedCount 0
        // and preparingCount 3, the preparing tab is chosen even when scheduledCount is 5.
        if (alertState == ENABLED) {
            alertState = SELECTED
            selectedType.setValue(OrderStatusType.ALERT_NOT_PROCESSED)
            return
        }
        if (submittedState == ENABLED) {
            submittedState = SELECTED
            // IN_RETRY orders also fall in this tab, but they are reported as SUBMITTED.
            selectedType.setValue(OrderStatusType.SUBMITTED)
            return
        }
        if (preparingState == ENABLED) {
            preparingState = SELECTED
            selectedType.setValue(OrderStatusType.PREPARING)
            return
        }
        if (scheduledState == ENABLED) {
            scheduledState = SELECTED
            selectedType.setValue(OrderStatusType.SCHEDULED)
            return
        }
    }

    /**
     * Reset selection of any item that is currently "SELECTED"
     */
    fun clearSelection() {
        // Only SELECTED becomes ENABLED here. DISABLED and LOADING tabs keep their state.
        if (submittedState == SELECTED) {
            submittedState = ENABLED
        }

        if (preparingState == SELECTED) {
            preparingState = ENABLED
        }

        if (scheduledState == SELECTED) {
            scheduledState = ENABLED
        }

        if (alertState == SELECTED) {
            alertState = ENABLED
        }
    }

    fun onSubmittedTapped() {
        LogUtil.i("Tap on submitted tab. current state: $submittedState")
        // A SELECTED tab passes this check, so tapping the current tab re-emits the same type.
        if (isSelectable(submittedState)) {
            clearSelection()
            submittedState = SELECTED
            selectedType.setValue(OrderStatusType.SUBMITTED)
            tabsUpdated.setValue(true)
        }
    }

    fun onPreparingTapped() {
        LogUtil.i("Tap on preparing tab. current state: $preparingState")
        if (isSelectable(preparingState)) {
            clearSelection()
            preparingState = SELECTED
            selectedType.setValue(OrderStatusType.PREPARING)
            tabsUpdated.setValue(true)
        }
    }

    fun onScheduledTapped() {
        LogUtil.i("Tap on scheduled tab. current state: $scheduledState")
        if (isSelectable(scheduledState)) {
            clearSelection()
            scheduledState = SELECTED
            selectedType.setValue(OrderStatusType.SCHEDULED)
            tabsUpdated.setValue(true)
        }
    }

    fun onAlertTapped() {
        LogUtil.i("Tap on alert tab. current state: $alertState")
        if (isSelectable(alertState)) {
            clearSelection()
            alertState = SELECTED
            selectedType.setValue(OrderStatusType.ALERT_NOT_PROCESSED)
            tabsUpdated.setValue(true)
        }

    }

    // Returns true if a given tab is in a state that allows it to be selected
    fun isSelectable(state: OrderStatusTabStates): Boolean {
        // SELECTED counts as selectable, so the current tab can be tapped again.
        return state != DISABLED && state != LOADING
    }

    // Returns the color based on tab state
    fun colorFor(state: OrderStatusTabStates): Int {
        return when (state) {
            SELECTED -> R.color.order_status_tab_selected
            DISABLED -> R.color.order_status_tab_disabled
            else -> R.color.order_status_tab_enabled
        }
    }
    // Returns the font based on tab state
    fun fontFor(state: OrderStatusTabStates) : Int {
        return if (state == SELECTED) {
            R.string.font_unity_text_bold
        } else {
            R.string.font_unity_text_regular
        }
    }

    // Returns the visibility based on tab state
    fun visibilityFor(state: OrderStatusTabStates): Int {
        // INVISIBLE keeps the view's layout space, so the tabs do not shift as the selection
        // moves.
        return if (state == SELECTED) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

}
