/*
 * Adapts a mutable list of cart rows with three row kinds: regular products with quantity
 * controls, free items, and a continue-shopping row at the end. The adapter changes the list it is
 * given in place. Whenever that list is not empty, a blank model is added as its last element, and
 * getItemViewType treats the last position as that row. Quantity edits and removals go through
 * updateQuantity and removeItem, which call the callback first and then change the list and notify
 * the view. submitItems replaces every row, while setDisplayOptions changes only the two flags and
 * rebinds.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.ShoppingCartCellBinding
import com.sydenex.android.cep.ShoppingCartFreeItemCellBinding
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.databinding.ItemContinueShoppingBinding
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartMediator

class ShoppingCartProductListAdapter(
    val lifecycleOwner: LifecycleOwner,
    val cartItemList: MutableList<ShoppingCartProductListModel>,
    val onListItemInteract: ShoppingCartListItemInteract,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is reassigned each time a product or free row is created. It gets the view model stored
     * under that binding's hash code in the activity's store, so it holds the one from the most
     * recently created row.
     */
    lateinit var viewModel: ShoppingCartProductListViewModel
    /**
     * Combined with availability, this sets isBundleSelected on product rows.
     */
    var showPriceInfo = false
    /**
     * Starts true from init. It is later set by submitItems or setDisplayOptions, and is combined
     * with availability to set isLimitedStock.
     */
    var showShimmerAnimation = false

    init {
        showShimmerAnimation = true
        // Stable IDs come from getItemId, which turns each row's sku into a Long.
        setHasStableIds(true)
        // Works on the list passed in, so the caller's list also gains the extra element.
        addContinueShoppingItem()
    }

    override fun getItemCount(): Int {
        // The count includes the continue-shopping row that was added.
        return cartItemList.size
    }

    override fun getItemId(position: Int): Long {
        // A null or blank sku gives -1. Any other sku must be a decimal number, or toLong throws
        // NumberFormatException.
        return if (!cartItemList[position].sku.isNullOrBlank())
            cartItemList[position].sku.toLong()
        else -1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position maps to view type 2, the continue-shopping row. Other rows use
        // parentItemState, which onCreateViewHolder reads as 0 for a product row and 1 for a free
        // row. For example, with three products plus the added row, positions 0 to 2 use their own
        // state and position 3 gives 2.
        return if (position == cartItemList.size - 1) 2
        else cartItemList[position].parentItemState
    }

    private fun addContinueShoppingItem() {
        // Only a non-empty list gets the extra row, so an empty cart shows no rows at all, not
        // even continue shopping.
        if (!cartItemList.isNullOrEmpty()) {
            val newCartItem = ShoppingCartProductListModel()
            cartItemList.add(newCartItem)
        }
    }

    fun removeItem(position: Int) {
        if (position in 0 until cartItemList.size) {
            val deleteItem = cartItemList[position]
            // The callback receives the model before it leaves the list.
            onListItemInteract.onItemDeleted(deleteItem)

            cartItemList.removeAt(position)
            // Only this position is notified. Later rows move up one place and keep their stable
            // IDs.
            notifyItemRemoved(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(
        cartItemList: MutableList<ShoppingCartProductListModel>,
        showShimmerAnimation: Boolean
    ) {
        // The parameter shadows the property, so "this." marks the adapter's own list. If both are
        // the same object, clear empties it and then addAll copies nothing.
        if (this.cartItemList.isNotEmpty()) {
            this.cartItemList.clear()
        }
        this.cartItemList.addAll(cartItemList)
        // Adds a new continue-shopping row after the new items, because clear removed the old one.
        addContinueShoppingItem()
        this.showShimmerAnimation = showShimmerAnimation
        // Every position may have changed, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun updateQuantity(position: Int, newQty: Int) {
        if (position in 0 until cartItemList.size) {
            // The row is replaced by a copy that holds the new quantity. The callback sees that
            // copy before it is stored and the position is rebound.
            val updatedItem = cartItemList[position].copy(quantity = newQty)
            onListItemInteract.onItemUpdated(updatedItem)
            cartItemList[position] = updatedItem
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDisplayOptions(showShimmerAnimation: Boolean, showPriceInfo: Boolean) {
        this.showShimmerAnimation = showShimmerAnimation
        this.showPriceInfo = showPriceInfo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For the continue-shopping holder this model is read, but neither branch below uses it.
        val productListModel = cartItemList[position]
        when (holder) {
            is ShoppingCartProductListViewHolder -> {
                with(holder) {
                    // Product code text is built from sku and upc, using the line count the text
                    // view currently has.
                    binding.discountText.text = AppUtility.getProductCodeText(
                        holder.itemView.context, productListModel.sku,
                        productListModel.upc, binding.discountText.lineCount
                    )
                    binding.productListModel = productListModel
                    // Each flag is shown only for products that are available.
                    binding.isBundleSelected = showPriceInfo && productListModel.available
                    binding.isLimitedStock = showShimmerAnimation && productListModel.available

                    // A tap on incrementButton or on divider removes the row at its current layout
                    // position. That position is read when the tap happens, not when the row is
                    // bound, so later shifts are respected.
                    binding.incrementButton.setOnClickListener {
                        val position = this@with.layoutPosition
                        removeItem(position)
                    }

                    binding.divider.setOnClickListener {
                        val position = this@with.layoutPosition
                        removeItem(position)
                    }

                    // Recycled holders keep their listeners. The else branch clears the listener
                    // so a row without a trademark cannot open another row's link.
                    if (productListModel.hasTradeMark()) {
                        binding.oldPriceText.setOnClickListener {
                            // Each tap creates a new mediator that opens the catalog for this
                            // row's trademark.
                            val mediator = ShoppingCartMediator()
                            mediator.triggerNewIntent(
                                it.context, "TO_CATALOG_TRADEMARK",
                                productListModel.tradeMark
                            )
                        }
                    } else {
                        binding.oldPriceText.setOnClickListener(null)
                    }

                    // Only rows with an easy-order value change bottomDivider's background. Rows
                    // without one leave it as it is.
                    if (productListModel.easyOrderValue.isNotEmpty()) {
                        // If the drawable cannot be loaded, return ends the whole bind for this
                        // row after the steps above have run.
                        val drawable = AppCompatResources.getDrawable(
                            this.itemView.context,
                            R.drawable.easy_order_tag
                        )
                            ?: return
                        // Wrapping and mutate give this row its own drawable state, so tinting
                        // does not change the shared resource used by other rows.
                        val wrapDrawable: Drawable = DrawableCompat.wrap(drawable).mutate()

                        // Chooses the tint by key. For example, the key PRELOAD gets the
                        // contractual color, and a key not listed leaves the tag untinted.
                        when (productListModel.easyOrderKey) {
                            EasyOrderType.ORDER_SMART ->
                                DrawableCompat.setTint(
                                    wrapDrawable,
                                    this.itemView.context.getColor(R.color.order_smart_item)
                                )
                            EasyOrderType.RECOMMENDED_ITEM ->
                                DrawableCompat.setTint(
                                    wrapDrawable,
                                    this.itemView.context.getColor(R.color.recommended_item)
                                )
                            EasyOrderType.CONTRACTUAL_ITEM ->
                                DrawableCompat.setTint(
                                    wrapDrawable,
                                    this.itemView.context.getColor(R.color.contractual_item)
                                )
                            else -> null
                        }

                        binding.bottomDivider.background = DrawableCompat.wrap(wrapDrawable)
                    }
                }
            }
            is ShoppingCartFreeProductListViewHolder -> {
                // Free rows show the same product code text and model, and have no quantity or
                // click handling.
                holder.binding.savingsText.text = AppUtility.getProductCodeText(
                    holder.itemView.context, productListModel.sku,
                    productListModel.upc, holder.binding.savingsText.lineCount
                )
                holder.binding.productListModel = productListModel
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ShoppingCartCellBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.mc_shopping_cart_list_cell,
                    parent,
                    false
                ) as ShoppingCartCellBinding
                binding.lifecycleOwner = lifecycleOwner

                // The cast requires the owner to be a FragmentActivity. Any other owner, such as a
                // fragment's view lifecycle owner, throws ClassCastException here.
                viewModel = ViewModelProvider(lifecycleOwner as FragmentActivity)
                    .get(binding.hashCode().toString(), ShoppingCartProductListViewModel::class.java)
                val holder = ShoppingCartProductListViewHolder(
                    binding, cartItemList,
                    onListItemInteract
                )
                // Pressing Done on an empty field removes the row. Returning false leaves the
                // event unconsumed.
                binding.quantityField.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (v.text?.isEmpty() == true) {
                            // adapterPosition can be -1 when the holder has no position.
                            // removeItem's range check then does nothing.
                            removeItem(holder.adapterPosition)
                        }
                    }
                    false
                }

                binding.decrementButton.setOnClickListener {
                    // Subtracts one from the shown quantity. If the field reads 1, the result is 0
                    // and the row is removed. If it reads 5, the field shows 4 and the callback
                    // receives 4.
                    val quantityToDeduct =
                        AppUtility.parseIntSafe(binding.quantityField.text.toString()) - 1

                    if (quantityToDeduct <= 0) {
                        val position = holder.layoutPosition
                        removeItem(position)

                    } else {
                        // The field is updated before updateQuantity, which then rebinds this
                        // position.
                        binding.quantityField.setText(quantityToDeduct.toString())
                        val position = holder.layoutPosition
                        updateQuantity(position, quantityToDeduct)
                    }
                }

                binding.addButton.setOnClickListener {
                    // Adds one to the shown quantity, for example 3 becomes 4. No upper limit is
                    // checked here.
                    val quantityToDeduct =
                        AppUtility.parseIntSafe(binding.quantityField.text.toString()) + 1
                    binding.quantityField.setText(quantityToDeduct.toString())
                    val position = holder.layoutPosition
                    updateQuantity(position, quantityToDeduct)
                }

                return holder
            }
            1 -> {
                // Free rows get only a binding, a lifecycle owner and a view model, with no
                // listeners.
                val binding = DataBindingUtil.inflate<ShoppingCartFreeItemCellBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.mc_shopping_cart_list_free_item_cell,
                    parent,
                    false
                ) as ShoppingCartFreeItemCellBinding
                binding.lifecycleOwner = lifecycleOwner
                viewModel =
                    ViewModelProvider(lifecycleOwner as FragmentActivity)
                        .get(
                            binding.hashCode().toString(),
                            ShoppingCartProductListViewModel::class.java
                        )
                return ShoppingCartFreeProductListViewHolder(binding)
            }
            // Type 2, the row at the end, gets a holder wired to the same callback.
            2 ->
                DataBindingUtil.inflate<ItemContinueShoppingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_continue_shopping, parent, false
                ).run { ContinueShoppingViewHolder(this, onListItemInteract) }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
