/*
 * Holds the data binding of one tracking row so the adapter can set its variables on bind.
 */
package com.sydenex.android.cep.myCoke.view.components.orderInformation

import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.SingleItemWithDividerBinding

class TrackingIdViewHolder(val binding: SingleItemWithDividerBinding) :
    RecyclerView.ViewHolder(binding.root)
