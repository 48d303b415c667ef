/*
 * Holds one selected-filter row's data binding so the adapter can set its item and its click
 * handler.
 */
package com.sydenex.android.cep.myCoke.view.components.filter.filtersList

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentFiltersItemBinding

class FiltersListViewHolder(val binding: ComponentFiltersItemBinding) : RecyclerView.ViewHolder(binding.root)
