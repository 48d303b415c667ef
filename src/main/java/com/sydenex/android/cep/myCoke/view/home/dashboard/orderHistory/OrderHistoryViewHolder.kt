/*
 * Row holder that accepts any data-binding layout, handing its root view to RecyclerView while
 * keeping the binding itself reachable.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class OrderHistoryViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
