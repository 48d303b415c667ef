/*
 * Keeps the item's data binding so the adapter can set its variables on each bind.
 */
package com.sydenex.android.cep.myCoke.view.components.brandsList

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentBrandsItemBinding

class BrandsListViewHolder(val binding: ComponentBrandsItemBinding) : RecyclerView.ViewHolder(binding.root)
