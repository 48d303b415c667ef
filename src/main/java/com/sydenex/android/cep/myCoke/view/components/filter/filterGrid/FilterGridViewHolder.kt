/*
 * Holds one grid cell's data binding so the adapter can set its item and its click handler.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filterGrid

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentFilterGridItemBinding

class FilterGridViewHolder(val binding: ComponentFilterGridItemBinding) : RecyclerView.ViewHolder(binding.root)
