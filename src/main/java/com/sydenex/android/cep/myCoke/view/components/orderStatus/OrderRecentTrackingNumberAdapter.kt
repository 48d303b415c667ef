/*
 * Lists one order's tracking codes as underlined, tappable rows, one row per trackingInfo entry.
 * setItems swaps in the order and redraws. setShowShimmer sets a loading flag that is passed to
 * the layout, blocks taps and blanks empty codes. A tapped code's trackingUrl goes to the
 * OrderRecentTrackingNumberSelected listener.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.TrackingOrderHyperlinkListItemBinding

class OrderRecentTrackingNumberAdapter(private val context: Context, private val listener: OrderRecentTrackingNumberSelected) :
    RecyclerView.Adapter<OrderRecentTrackingNumberAdapter.OrderRecentTrackingNumberViewHolder>() {

    private var items: OrderStatusModel = OrderStatusModel()

    inner class OrderRecentTrackingNumberViewHolder(val binding: TrackingOrderHyperlinkListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * No notify call follows a change, so a new value reaches only rows bound afterwards, for
     * example after the next setItems.
     */
    private var showShimmer = false

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): OrderRecentTrackingNumberViewHolder {
        val binding = TrackingOrderHyperlinkListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return OrderRecentTrackingNumberViewHolder(binding)
    }

    override fun getItemCount() = items.trackingInfo.size

    override fun onBindViewHolder(holder: OrderRecentTrackingNumberViewHolder, position: Int) {
        holder.binding.isVisible = showShimmer

        if (items.trackingInfo.isNotEmpty()) {
            val testText = items.trackingInfo[position].trackingCode
            if (testText.isNotEmpty()) {
                val spanString = SpannableString(testText)
                // The underline covers the whole code, from index 0 to its length.
                spanString.setSpan(UnderlineSpan(), 0, testText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.trackingNumberTitleText.text = spanString
                holder.binding.trackingNumberTitleText.visibility = View.VISIBLE
                holder.binding.trackingNumberTitleText.setOnClickListener {
                    // Checked at tap time, so taps are ignored while loading; the URL is read by
                    // the bound position.
                    if (!showShimmer) {
                        listener.onLinkSelected(items.trackingInfo[position].trackingUrl)
                    }
                }
            } else {
                // Rows are recycled, so any listener left from an earlier code is cleared before
                // showing the not-available text, or nothing while loading.
                holder.binding.trackingNumberTitleText.setOnClickListener(null)
                if (!showShimmer) {
                    holder.binding.trackingNumberTitleText.text = context.getString(R.string.not_available_stop)
                } else {
                    holder.binding.trackingNumberTitleText.text = ""
                }
            }

            // Only the final row hides its divider: with three codes, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == itemCount - 1) {
                holder.binding.dividerBottom.visibility = View.INVISIBLE
            } else {
                holder.binding.dividerBottom.visibility = View.VISIBLE
            }
        }
    }

    fun setItems(items: OrderStatusModel) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setShowShimmer(showShimmer: Boolean) {
        this.showShimmer = showShimmer
    }
}
