/*
 * Holds the item binding so the adapter can set each row's category, click handler and flag.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentCategoryItemBinding

class CategoryListViewHolder(val binding: ComponentCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
