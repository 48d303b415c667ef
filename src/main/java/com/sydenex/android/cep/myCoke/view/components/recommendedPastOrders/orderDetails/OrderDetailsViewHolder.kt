/*
 * Holds a row's data binding so the adapter can set the row's position on each bind.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.OrderDetailCellBinding

class OrderDetailsViewHolder(val binding: OrderDetailCellBinding) : RecyclerView.ViewHolder(binding.root) {
}
