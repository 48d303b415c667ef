/*
 * Shows four order-status tabs and hands the host's calls to OrderStatusTabViewModel, which holds
 * every count and tab state. The fragment observes two LiveData fields: a change to tabsUpdated
 * forces a full rebind and refreshes each tab's shimmer, and a change to selectedType is passed to
 * onTabSelected. The public setters use viewModel, which is only assigned in onCreateView, so they
 * must be called after the view exists.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentOrderStatusTabBinding
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderStatusTab : Fragment() {

    private lateinit var viewModel: OrderStatusTabViewModel

    private lateinit var binding: ComponentOrderStatusTabBinding

    // Handle tab selection
    var onTabSelected: (OrderStatusType) -> Unit = { LogUtil.i("onTabSelected") }

    private fun setupObservers() {
        // The view model's states are plain vars, so invalidateAll is what makes the layout read
        // them again. tabsUpdated starts as true, so this also runs once when the view starts.
        viewModel.tabsUpdated.observe(viewLifecycleOwner, Observer {
            LogUtil.i("View updated")
            binding.invalidateAll()
            binding.executePendingBindings()
            updateShimmerAnimation()
        })

        // selectedType has no initial value, so this runs only after a tap or a default selection.
        viewModel.selectedType.observe(viewLifecycleOwner, Observer {
            LogUtil.i("Tab selected $it")
            onTabSelected(it)
        })
    }

    /**
     * A tab shimmers only while its state is LOADING; any other state stops the shimmer and hides
     * it.
     */
    private fun updateShimmerAnimation() {
        // submitted tab
        if (viewModel.submittedState == OrderStatusTabStates.LOADING) {
            binding.submittedItem.shimmerLayout.startShimmer()
            binding.submittedItem.shimmerLayout.visibility = View.VISIBLE
        } else {
            binding.submittedItem.shimmerLayout.stopShimmer()
            binding.submittedItem.shimmerLayout.visibility = View.GONE
        }

        // preparing tab
        if (viewModel.preparingState == OrderStatusTabStates.LOADING) {
            binding.preparingItem.shimmerLayout.startShimmer()
            binding.preparingItem.shimmerLayout.visibility = View.VISIBLE
        } else {
            binding.preparingItem.shimmerLayout.stopShimmer()
            binding.preparingItem.shimmerLayout.visibility = View.GONE
        }

        // scheduled tab
        if (viewModel.scheduledState == OrderStatusTabStates.LOADING) {
            binding.scheduledItem.shimmerLayout.startShimmer()
            binding.scheduledItem.shimmerLayout.visibility = View.VISIBLE
        } else {
            binding.scheduledItem.shimmerLayout.stopShimmer()
            binding.scheduledItem.shimmerLayout.visibility = View.GONE
        }

        // alert tab
        if (viewModel.alertState == OrderStatusTabStates.LOADING) {
            binding.alertItem.shimmerLayout.startShimmer()
            binding.alertItem.shimmerLayout.visibility = View.VISIBLE
        } else {
            binding.alertItem.shimmerLayout.stopShimmer()
            binding.alertItem.shimmerLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.i("BrandsList component: onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.component_order_status_tab, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the fragment, so tab state survives the view being recreated.
        viewModel = ViewModelProvider(this).get(OrderStatusTabViewModel::class.java)
        binding.viewModel = viewModel

        setupObservers()

        return binding.root

    }

    /**
     * Sets every tab to LOADING and every count to zero, so all four shimmers start.
     */
    fun setLoadingState() {
        LogUtil.i("Set loading state")
        viewModel.reset()

    }

    /**
     * Example: one ALERT_NOT_PROCESSED and two SUBMITTED orders select the alert tab and call
     * onTabSelected(ALERT_NOT_PROCESSED). With selectDefaultTab false, no tab is selected.
     */
    fun setPastOrders(pastOrders: List<OrderStatusModel>, selectDefaultTab: Boolean = true) {
        LogUtil.i("Updating tab with past order list. size: ${pastOrders.size}")
        viewModel.updatePastOrders(pastOrders, selectDefaultTab)
    }

    /**
     * This only marks the tab and leaves selectedType unchanged, so onTabSelected is not called.
     */
    fun setSelectedTab(order: OrderStatusModel) {
        LogUtil.i("Set tab for type ${order.statusType}")
        viewModel.selectTab(order.statusType)
    }
}
