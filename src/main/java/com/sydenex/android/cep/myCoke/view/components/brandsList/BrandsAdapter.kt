/*
 * Shows brands in a RecyclerView by inflating one data-bound item layout per row and pushing the
 * brand, the shared click callback and a circular outline into each binding. The list starts empty
 * and setBrands swaps it whole and then redraws every row. getItemCount reads the same list, so
 * the row count stays in step only while the list changes through setBrands.
 */
package com.sydenex.android.cep.myCoke.view.components.brandsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentBrandsItemBinding
import com.sydenex.android.cep.myCoke.model.Brand
import com.sydenex.android.loggingsdk.util.LogUtil

class BrandsAdapter(val lifecycleOwner: LifecycleOwner,
                    val onClickBrand: OnClickBrand) : RecyclerView.Adapter<BrandsListViewHolder>() {

    /**
     * The adapter only replaces this reference and never edits its contents. Both the row count
     * and the bound items come from it.
     */
    private var brands: List<Brand>

    init {
        brands = ArrayList()
    }

    override fun onBindViewHolder(holder: BrandsListViewHolder, position: Int) {
        LogUtil.i("BrandsAdapter: onBindViewHolder position: $position")
        holder.binding.selected = position == brands.size
        holder.binding.onClickBrand = onClickBrand
        holder.binding.brandImage.outlineProvider = CircularOutlineProvider() // Making border circular!
        holder.binding.brand = brands.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandsListViewHolder {
        LogUtil.i("BrandsAdapter: onCreateViewHolder")
        val binding = DataBindingUtil.inflate<ComponentBrandsItemBinding>(LayoutInflater.from(parent.context),
                                                                          R.layout.component_brands_item, parent, false)
        // Lets the item layout's binding expressions observe LiveData for as long as the owner is
        // alive.
        binding.lifecycleOwner = lifecycleOwner
        return BrandsListViewHolder(binding)
    }

    fun setBrands(brands: List<Brand>) {
        LogUtil.i("BrandsAdapter: setList with size " + brands.size)
        this.brands = brands
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return brands.size;
    }
}
