/*
 * Feeds a RecyclerView with a header row of filter controls, one data-bound row per order and an
 * optional footer, all bound to one OrderHistoryViewModel that must be assigned before the first
 * view holder is created. Outlet picks from the header go to both the listener and the view model.
 * The status and date-range pickers reuse one bottom sheet, resetting its title, options and
 * callback each time. Order rows open the details screen through OrderHistoryMediator.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.OrderHistoryBinding
import com.sydenex.android.cep.OrderHistoryFooterBinding
import com.sydenex.android.cep.OrderHistoryHeaderBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelection
import com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent.BottomSheetSelectionListener
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderTrackingCTAClick
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListComponent
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListOnOutletSelected
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderHistoryAdapter : RecyclerView.Adapter<OrderHistoryViewHolder>() {

    /**
     * Orders shown below the header; row position p maps to orders[p - 1].
     */
    private var orders = arrayListOf<OrderStatusModel>()
    /**
     * When true, one extra row after the last order is rendered with the footer layout.
     */
    private var hasFooter = false
    /**
     * Order rows fall back to the default view type, which is 0, so they never share a type with
     * the header or footer.
     */
    private var headerViewType: Int = 1
    private var footerViewType: Int = 2

    /**
     * Shared by the status and date-range pickers; while it is null, their show calls do nothing.
     */
    private var bottomSheetSelection: BottomSheetSelection? = null
    var listener: OrderHistoryListener? = null

    /**
     * Only used after an isInitialized check, so track-order taps are ignored until it is set.
     */
    private lateinit var ctaClickListener: OrderTrackingCTAClick
    lateinit var viewModel: OrderHistoryViewModel
    /**
     * Created when the header row is inflated, so showOutletSelector has no effect before then.
     */
    private var outletSelector: OutletSelectorListComponent? = null

    /**
     * Header plus orders plus optional footer: 3 orders with a footer give 1 + 3 + 1 = 5 rows,
     * without it 4.
     */
    override fun getItemCount(): Int {
        var count = if (hasFooter) 1 else 0
        count += orders.size + 1
        return count
    }

    /**
     * With 3 orders, position 0 is the header, 1 to 3 are order rows, and 4 is the footer only
     * when hasFooter is set.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headerViewType
        } else if (position == orders.size + 1){
            if (hasFooter)  {
                footerViewType
            } else {
                super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        LogUtil.i("binding item on position $position")
        // Any position past orders.size can only be the footer, since getItemCount adds at most
        // one row after the orders.
        val isFooter = hasFooter && position > orders.size
        // Header and footer get no order model; row p gets orders[p - 1], so position 1 shows the
        // first order.
        if (position > 0 && !isFooter) {
            val binding = holder.binding as OrderHistoryBinding
            binding.orderStatusModel = orders[position - 1]
        }
        // Re-evaluates every binding expression immediately rather than on the next frame, so a
        // recycled holder does not keep showing the previous order.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The cast throws unless the list is hosted in a FragmentActivity; that activity becomes
        // each binding's lifecycle owner so LiveData expressions update.
        val activity = parent.context as FragmentActivity
        val binding = when(viewType) {
            headerViewType -> {
                OrderHistoryHeaderBinding.inflate(layoutInflater, parent, false).apply {
                    lifecycleOwner = activity
                    clickListener = View.OnClickListener { onOutletSelectorClick(it) }
                    outletContainer.setOnClickListener { onStatusFilterClick(it) }
                    headerContainer.setOnClickListener { onDateRangeClick(it) }

                    // Seeded with the view model's selected-outlet LiveData; a pick is reported to
                    // the listener first, then stored in the view model.
                    outletSelector = OutletSelectorListComponent(activity, activity, true, this@OrderHistoryAdapter.viewModel.getSelectedOutletLive()).apply {
                        setSelectedListener(object : OutletSelectorListOnOutletSelected {
                            override fun onOutletSelected(outlet: Outlet) {
                                this@OrderHistoryAdapter.listener?.onOutletSelected(outlet)
                                this@OrderHistoryAdapter.viewModel.setOutletLiveSelection(outlet)
                            }
                        })
                    }

                    viewModel = this@OrderHistoryAdapter.viewModel
                }
            }
            footerViewType -> {
                OrderHistoryFooterBinding.inflate(layoutInflater, parent, false).apply {
                    lifecycleOwner = activity
                    viewModel = this@OrderHistoryAdapter.viewModel
                }
            }
            else -> {
                OrderHistoryBinding.inflate(layoutInflater, parent, false).apply {
                    lifecycleOwner = activity
                    viewModel = this@OrderHistoryAdapter.viewModel

                    // Both handlers receive this binding so they read the order model assigned in
                    // onBindViewHolder at tap time.
                    root.setOnClickListener { onOrderItemClick(this, it) }
                    orderDetailsButton.setOnClickListener { onTrackOrderClick(this, it) }
                }
            }
        }
        return OrderHistoryViewHolder(binding)
    }

    override fun onViewDetachedFromWindow(holder: OrderHistoryViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Drops the binding's observers while the row is off screen.
        holder.binding.unbind()
    }

    private fun onOutletSelectorClick(view: View) {
        // When the view model preselects an outlet, header taps do not open the selector.
        if (!viewModel.isPreselectOutlet()) {
            showOutletSelector()
        }
    }

    fun showOutletSelector() {
        outletSelector?.show()
    }

    /**
     * Sets the title, the status options with the current index, and a callback that stores the
     * choice, reports its description to the listener and closes the sheet.
     */
    fun showStatusSelector() {
        bottomSheetSelection?.setTitle(R.string.order_history_order_status_modal_title)
        bottomSheetSelection?.setOptions(viewModel.getStatusItems(), viewModel.indexOfSelectedStatus())
        bottomSheetSelection?.setSelectionListener(object : BottomSheetSelectionListener {
            override fun onItemSelected(index: Int) {
                val item = viewModel.getStatusItem(index)
                viewModel.setSelectedStatus(item)
                listener?.onStatusSelected(item.getDescription())
                bottomSheetSelection?.dismiss()
            }
        })
        bottomSheetSelection?.show()
    }

    private fun onStatusFilterClick(view: View) {
        showStatusSelector()
    }

    /**
     * Same sequence as showStatusSelector, but the index is resolved with getDateRange and the
     * whole DateRangeItem goes to the listener.
     */
    fun showDateRangeSelector() {
        bottomSheetSelection?.setTitle(R.string.order_history_order_date_range_modal_title)
        bottomSheetSelection?.setOptions(viewModel.buildStatusSelectionList(), viewModel.indexOfSelectedDateRange())
        bottomSheetSelection?.setSelectionListener(object : BottomSheetSelectionListener {
            override fun onItemSelected(index: Int) {
                val item = viewModel.getDateRange(index)
                viewModel.setSelectedDateRange(item)
                listener?.onDateRangeSelected(item)
                bottomSheetSelection?.dismiss()
            }
        })
        bottomSheetSelection?.show()
    }

    private fun onDateRangeClick(view: View) {
        showDateRangeSelector()
    }

    private fun onOrderItemClick(itemBinding: ViewDataBinding, view: View) {
        val mediator = OrderHistoryMediator()
        val context = view.context
        val binding = itemBinding as OrderHistoryBinding
        // Missing ids become empty strings so the mediator still receives exactly the two
        // arguments it requires for ORDER_STATUS_DETAILS.
        val orderId = binding.orderStatusModel?.id ?: ""
        val referenceId = binding.orderStatusModel?.orderReferenceId ?: ""
        mediator.navigate(context, "ORDER_STATUS_DETAILS", orderId, referenceId)
    }

    private fun onTrackOrderClick(itemBinding: ViewDataBinding, v: View) {
        val binding = itemBinding as OrderHistoryBinding
        if (::ctaClickListener.isInitialized) {
            // A row without a model sends an empty OrderStatusModel instead of null.
            ctaClickListener.onCtaClick(binding.orderStatusModel ?: OrderStatusModel())
        }
    }
}
