/*
 * Feeds the order-detail list. Each row is inflated from order_detail_list_cell and gets the
 * shared OrderDetailViewModel once, when it is created. On every bind it also gets its adapter
 * position, so the row layout finds its data through those two values. The row count comes from
 * the constructor and is never read from the view model again.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.OrderDetailCellBinding

class OderDetailsAdapter(
    private val productCount: Int,
    private val viewModel: OrderDetailViewModel
) : RecyclerView.Adapter<OrderDetailsViewHolder>() {
    /**
     * Replaced on every inflation, so it holds only the newest binding; binding goes through each
     * holder's own reference instead.
     */
    private lateinit var binding: OrderDetailCellBinding

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        holder.binding.position = position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderDetailsViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.order_detail_list_cell,
            parent, false
        )
        binding.viewModel = viewModel
        return OrderDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return productCount
    }
}
