/*
 * Binds ProductsInfoItemModel rows to list cells, and derives each row's id from the item's sku.
 * The rapid-order flag is fixed when the adapter is built: it highlights every cell created and
 * turns on strike-through for unavailable items. updateItems replaces the list and the
 * confirmation flag together and then rebinds every row, so no rows appear until it is called.
 */
package com.sydenex.android.cep.myCoke.view.components.productsInfo

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.ReviewOrderCellBinding

class ProductsInfoAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val isRapidOrder: Boolean) : RecyclerView.Adapter<ProductsInfoViewHolder>() {

    /**
     * Empty until updateItems runs. getItemCount, onBindViewHolder and getItemId all index into
     * this list.
     */
    private var cartItems: List<ProductsInfoItemModel> = listOf()
    private var confirmationScreen: Boolean = false

    init {
        // Stable ids come from getItemId, so two items with the same sku would share an id.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = cartItems.size

    override fun onBindViewHolder(holder: ProductsInfoViewHolder, position: Int) {
        holder.binding.productInfo = cartItems[position]
        // Unavailable items of a rapid order are struck through
        if (isRapidOrder && !cartItems[position].isProductAvailable) {
            holder.binding.productName.paintFlags =
                holder.binding.productName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.productValue.paintFlags =
                holder.binding.productName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.productQuantity.paintFlags =
                holder.binding.productName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // The flag has to be cleared because a recycled holder may still carry the
            // strike-through from an earlier unavailable item.
            holder.binding.productName.paintFlags =
                holder.binding.productName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.productValue.paintFlags =
                holder.binding.productValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.productQuantity.paintFlags =
                holder.binding.productQuantity.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // On the confirmation screen the price text is hidden and a dot placeholder is shown in
        // its place.
        if (confirmationScreen) {
            holder.binding.productValue.visibility = View.GONE
            holder.binding.dotViewPrice.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsInfoViewHolder {
        val binding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.mc_products_info_list_cell,
                    parent,
                    false
                ) as ReviewOrderCellBinding
        binding.lifecycleOwner = lifecycleOwner
        // Set once per created cell rather than on each bind, because the flag never changes for
        // this adapter.
        binding.isHighlighted = isRapidOrder
        return ProductsInfoViewHolder(binding)
    }

    fun updateItems(cartItemList: List<ProductsInfoItemModel>, isConfirmationScreen: Boolean) {
        this.cartItems = cartItemList
        this.confirmationScreen = isConfirmationScreen
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // A non-numeric sku maps to a negative id derived from its hash code. For example, "123"
        // gives 123 and "A12" gives a negative id.
        val sku = cartItems[position].sku
        // Setting the top bit forces a negative value. For example, a hash code of 5 gives
        // Long.MIN_VALUE + 5, which is -9223372036854775803.
        return sku.toLongOrNull() ?: (sku.hashCode().toLong() or Long.MIN_VALUE)
    }
}
