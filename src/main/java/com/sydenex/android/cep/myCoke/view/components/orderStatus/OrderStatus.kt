/*
 * Shows the signed-in user's orders as swipeable cards in a ViewPager and keeps a header tab
 * component in step with the current page. A user observer either shows the component and puts the
 * pager and tab into a loading state, or hides the component and clears the orders. The orders
 * observer then installs a real adapter and passes the past orders to the tab. Selecting a tab
 * moves the pager to an order of that status, and paging moves the tab to the order shown.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.databinding.ComponentOrderStatusBinding
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTab
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderStatus : Fragment() {

    private lateinit var orderStatusTab: OrderStatusTab
    private lateinit var viewModel: OrderStatusViewModel
    private lateinit var binding: ComponentOrderStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.i("OrderStatus component: onCreateView")

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.component_order_status,
            container,
            false
        )
        binding.lifecycleOwner = this
        // Scoped to the host activity when there is one, so the orders outlive this fragment's
        // view; a fragment-scoped instance is used only when activity is null.
        viewModel = activity?.let {
            ViewModelProvider(it).get(
                OrderStatusViewModel::class.java
            )
        } ?: ViewModelProvider(this).get(OrderStatusViewModel::class.java)

        // Both calls put the loading adapter in place before any orders arrive, and setupViewPager
        // attaches the page listener once per view.
        addUserProfileObserver()
        setupViewPager()

        // A new adapter is built for each emission with isLoading false, so an empty list renders
        // the empty-state card and a non-empty list renders one card per order.
        viewModel.orders.observe(viewLifecycleOwner) {
            LogUtil.i("OrderStatus component: user is authenticated. loading Order $it")
            it?.let { list ->
                binding.viewPager.adapter =
                    OrderStatusAdapter(list, childFragmentManager, false)

                // Empty lists skip the lookup, so a pending deep link is not consumed before there
                // is an order it could match.
                val index = if (list.isEmpty())-1 else getNotificationPastOrderIndex(list)
                var isEmpty = false

                // isEmpty follows index alone: orders [a, b] with no pending deep link give index
                // -1, so isEmpty is true and the pager keeps its default page.
                if(index == -1){
                    isEmpty = true
                }

                LogUtil.i("Updating selected past order with index from notification: $index on order observer")

                orderStatusTab.setPastOrders(list, isEmpty)

                if(!isEmpty) binding.viewPager.currentItem = index
            }
        }

        // Any non-null error hides the whole component; it shows again only when a later user
        // emission is non-null.
        viewModel.error.observe(viewLifecycleOwner) { exception ->
            exception?.let {
                LogUtil.i("Hide OrderStatus component when there is an exception. exception: $it ")
                setVisibility(false)
            }
        }

        // Assigned after the observers that use it; LiveData delivers only once the view lifecycle
        // is started, so their callbacks run after this line.
        orderStatusTab =
            childFragmentManager.findFragmentById(R.id.order_status_tab) as OrderStatusTab
        orderStatusTab.onTabSelected = { onTabSelected(it) }

        return binding.root
    }

    /**
     * Checks the deep link again on each resume, so a notification opened while orders are already
     * loaded still moves the pager to that order.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.i("")

        val list = viewModel.orders.value
        if (list != null) {
            val index = getNotificationPastOrderIndex(list)

            LogUtil.i("Updating selected past order with index from notification: $index on resume")

            if (index > -1) {
                binding.viewPager.currentItem = index
            }
        }

        // Re-registering delivers the repository's current user again, so a component hidden by an
        // error or by sign-out gets the user check again.
        if (!isVisibile()) addUserProfileObserver()
    }

    private fun addUserProfileObserver() {
        // Removes this owner's earlier observers first, so repeated calls from onResume do not
        // stack duplicate callbacks.
        UserRepository.getInstance().user.removeObservers(viewLifecycleOwner)
        UserRepository.getInstance().user.observe(viewLifecycleOwner) {
            LogUtil.i("OrderStatus component: user is authenticated. loading $it")
            if (it != null) {
                setVisibility(true)

                // Trigger loading state on view
                binding.viewPager.adapter =
                    OrderStatusAdapter(isLoading = true, fragmentManager = childFragmentManager)

                // Trigger loading state on header
                orderStatusTab.setLoadingState()
            } else {
                LogUtil.i("OrderStatus component: user is not authenticated.")
                setVisibility(false)
                viewModel.clearOrders()
            }
        }
    }

    private fun onTabSelected(type: OrderStatusType) {
        // Only a position above -1 moves the pager; any other value is logged as no matching
        // order.
        val position = viewModel.indexOfStatus(type)

        LogUtil.i("testPastOrderProp - onTabSelected - position = $position | type: $type | FirstPositionOfType: $position")

        LogUtil.i("onTabSelected type: $type. FirstPositionOfType: $position ")

        position.run {
            if (this > -1) {
                // An IllegalStateException from changing the page is caught and logged, which
                // leaves the pager on its current page.
                try {
                    // Set the current order in the view pager
                    binding.viewPager.currentItem = this
                } catch (e: IllegalStateException) {
                    LogUtil.e("Failed to change tab because of illegal state exception: $e")
                }
            } else {
                LogUtil.e("no items found on the order list with type: $type ")
            }
        }
    }

    /**
     * Returns the position of the order whose id equals a pending DeepLinkToDashboard pastOrderId,
     * or -1 otherwise; for example, ids [a, b, c] with pastOrderId b give 1.
     */
    private fun getNotificationPastOrderIndex(orders: List<OrderStatusModel>): Int {
        val result = NotificationActionManager.getSharedInstance().state
        if (result is NotificationActionState.DeepLinkToDashboard) {
            // Resets the shared state before searching, so the first caller consumes the deep link
            // even when its id is empty or matches no order.
            NotificationActionManager.getSharedInstance().reset()

            if (result.pastOrderId.isNotEmpty()) {
                for ((index, order) in orders.withIndex()) {
                    if (order.id == result.pastOrderId) {
                        return index
                    }
                }
            }
        }

        return -1
    }

    private fun setupViewPager() {
        // With an empty order list, this adapter shows a single loading card until the orders
        // observer replaces it.
        binding.viewPager.adapter =
            OrderStatusAdapter(isLoading = true, fragmentManager = childFragmentManager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { /* Not additional implementation required yet */
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { /* Not additional implementation required yet */
            }

            override fun onPageSelected(position: Int) {
                LogUtil.i("Page changed to position $position")

                // Every adapter set in this class is an OrderStatusAdapter; the single loading or
                // empty card lies past orderList, so it gives null and leaves the tab unchanged.
                val adapter = (binding.viewPager.adapter as OrderStatusAdapter)

                // Find the order at the current page
                adapter.getOrderAt(position)?.let {
                    // Set the tab to the current order
                    orderStatusTab.setSelectedTab(it)
                }
            }
        })
    }

    private fun isVisibile(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    private fun setVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
