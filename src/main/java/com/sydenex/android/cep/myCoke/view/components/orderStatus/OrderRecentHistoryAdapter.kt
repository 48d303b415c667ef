/*
 * Binds recent orders to RecyclerView rows, each showing the order id, the order date, the net
 * invoice, and a status label and coloured icon chosen from statusType. setOrderList replaces the
 * whole list and redraws every row. Taps on a row or on its track button go to the
 * OrderRecentTracking passed in. The track button is shown only when the status label reads as
 * shipped or delivered.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.databinding.ItemlistForOrderRecentHistoryBinding
import com.fullstory.FS

class OrderRecentHistoryAdapter(private val tracking: OrderRecentTracking) :
    RecyclerView.Adapter<OrderRecentHistoryAdapter.MyViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setOrderList runs; the list passed in is held by
     * reference.
     */
    private var orderList: List<OrderStatusModel> = ArrayList()

    inner class MyViewHolder(val binding: ItemlistForOrderRecentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getStatusIcon(context: Context, model: OrderStatusModel?): Drawable? {
        // Every when branch returns, so the also block never finishes normally and the elvis after
        // it runs only for a null model.
        model?.also {
            when (it.statusType) {
                OrderStatusType.SCHEDULED, OrderStatusType.DELIVERED -> {
                    return FS.Resources_getDrawable(context, R.drawable.ic_circle_green_light)
                }
                OrderStatusType.PREPARING -> {
                    return FS.Resources_getDrawable(
                        context,
                        R.drawable.ic_status_circle_orange
                    )
                }
                OrderStatusType.ORDER_IS_CANCELLED -> {
                    return FS.Resources_getDrawable(context, R.drawable.ic_status_circle_grey)
                }
                OrderStatusType.SUBMITTED -> {
                    return FS.Resources_getDrawable(
                        context,
                        R.drawable.ic_circle_sky_blue
                    )
                }
                OrderStatusType.ALERT_NOT_PROCESSED -> {
                    return FS.Resources_getDrawable(context, R.drawable.ic_status_circle_red)
                }
                else -> {return FS.Resources_getDrawable(context, R.drawable.ic_status_circle_red)}
            }
        }?:return FS.Resources_getDrawable(context, R.drawable.ic_status_circle_red)
    }

    /**
     * An unmatched status reuses the shipped text, so it also gets the track button in
     * onBindViewHolder; a null model yields an empty string.
     */
    fun getStatusText(model: OrderStatusModel?, context: Context): String {
        model?.also {
            when (it.statusType) {
                OrderStatusType.SCHEDULED -> {
                    return context.getString(R.string.case_status_shipped)
                }
                OrderStatusType.DELIVERED -> {
                    return context.getString(R.string.order_status_title_delivered)
                }
                OrderStatusType.PREPARING -> {
                    return context.getString(R.string.type_in_progress)
                }
                OrderStatusType.ORDER_IS_CANCELLED -> {
                    return context.getString(R.string.order_status_v2_cancelled)
                }
                OrderStatusType.SUBMITTED -> {
                    return context.getString(R.string.type_order_Received)
                }
                OrderStatusType.ALERT_NOT_PROCESSED -> {
                    return context.getString(R.string.order_status_title_alert_not_processed)
                }

                else -> { return context.getString(R.string.case_status_shipped) }
            }
        }?:return ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemlistForOrderRecentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        with(holder) {
            with(holder.itemView.context) {

                binding.poNumberText.text = String.format(getString(R.string.history_order_id), orderList[position].id)
                binding.deliveryDateText.text = String.format(getString(R.string.order_history_order_order_date), AppUtility.formatOrderDate(orderList[position].orderDate,))

                // Kept in title because the track button's visibility below is decided from this
                // text rather than from statusType.
                val title = orderList[position].let { getStatusText(it, this) }
                binding.statusTitleText.text = title
                binding.statusIcon.setImageDrawable(getStatusIcon(this, orderList[position]))
                binding.priceText.text =
                    String.format(getString(R.string.order_history_order_net_invoice), orderList[position].netInvoice)



                // Both listeners capture the bound position and read orderList at that index when
                // tapped, not at bind time.
                binding.trackOrderButton.setOnClickListener {
                    tracking.onTrackOrderClicked(orderList[position])
                }
                binding.rootLayout.setOnClickListener {
                    tracking.onOrderDetailsClicked(orderList[position])
                }

                // Compares against the same resources getStatusText returns, ignoring case:
                // SCHEDULED gives the shipped text and shows the button, while PREPARING gives the
                // in-progress text and hides it. INVISIBLE keeps the button's space, so the row
                // layout does not shift between statuses.
                if (title.equals(
                        getString(R.string.case_status_shipped),
                        ignoreCase = true
                    ) || title.equals(getString(R.string.order_status_title_delivered), ignoreCase = true)
                ) {
                    binding.trackOrderButton.visibility = View.VISIBLE
                } else {
                    binding.trackOrderButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * notifyDataSetChanged rebinds every visible row instead of animating single items.
     */
    fun setOrderList(itemList: List<OrderStatusModel>) {
        orderList = itemList
        notifyDataSetChanged()
    }
}
