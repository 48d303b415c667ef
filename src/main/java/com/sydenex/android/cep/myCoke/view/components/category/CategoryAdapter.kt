/*
 * Binds categories to rows of component_category_item, optionally with an extra view-all row in
 * front. Replacing categories logs the new size and refreshes the whole list, and every row gets
 * the same click handler and shimmer flag.
 */
package com.sydenex.android.cep.myCoke.view.components.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentCategoryItemBinding
import com.sydenex.android.loggingsdk.util.LogUtil

class CategoryAdapter(private val lifecycleOwner: LifecycleOwner, private val onClickCategory: OnClickCategory) : RecyclerView.Adapter<CategoryListViewHolder>() {
    var showViewAll = false
    var showShimmer = false
    var categories: CategoriesModel = CategoriesModel()
    set(categories) {
        LogUtil.i("CategoriesAdapter: setList with size ${categories.list.size}")
        field = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The view-all row adds one, so three categories with showViewAll give four rows.
        return if (showViewAll) categories.list.size + 1 else categories.list.size
    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        LogUtil.i("CategoryAdapter: onBindViewHolder position: $position")
        holder.binding.onClickCategory = onClickCategory
        // The shimmer flag reaches the item layout through its isSelected variable and is the same
        // for every row.
        holder.binding.isSelected = showShimmer
        // With the view-all option, the first row carries no category
        holder.binding.category = if (showViewAll && (position == 0)) null else categories.list[position - (if (showViewAll) 1 else 0)]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListViewHolder {
        LogUtil.i("CategoryAdapter: onCreateViewHolder")
        val binding = DataBindingUtil.inflate<ComponentCategoryItemBinding>(
            LayoutInflater.from(parent.context), R.layout.component_category_item, parent, false
        ).apply {
            // Lets LiveData used in the item's binding expressions update while the given owner is
            // active.
            lifecycleOwner = this@CategoryAdapter.lifecycleOwner
        }
        return CategoryListViewHolder(binding)
    }

}
