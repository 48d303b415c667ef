/*
 * Supplies the pages of the order pager: a loading card while isLoading, a single empty-state card
 * when the list is empty, and otherwise one card per order. Callers replace the whole adapter
 * rather than changing it, and getOrderAt maps a page back to its order.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderStatusAdapter(
    var orderList: List<OrderStatusModel> = listOf(),
    var fragmentManager: FragmentManager,
    var isLoading: Boolean
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    /**
     * Set only inside getCount and never cleared, so getItem shows the empty card only after
     * getCount has seen an empty list.
     */
    private var showEmptyState: Boolean = false

    fun getOrderAt(position: Int): OrderStatusModel? {
        return orderList.getOrNull(position)
    }

    override fun getCount(): Int {
        return if (orderList.isNullOrEmpty()) {
            showEmptyState = true
            1
        } else {
            LogUtil.i("returning order list with size ${orderList.size}")
            orderList.size
        }
    }

    override fun getItem(position: Int): Fragment {

        return when {
            // Loading takes priority over the empty state: the default empty list gives a count of
            // 1, and that page is the loading card.
            isLoading -> {
                OrderStatusLoadingCardFragment.newInstance()
            }
            showEmptyState -> {
                OrderStatusEmptyStateCardFragment.newInstance()
            }
            else -> {
                val item = if (position >= 0 && position < orderList.size) {
                    orderList[position]
                } else {
                    OrderStatusModel()
                }
                OrderStatusCardFragment.newInstance(item)
            }
        }
    }
}
