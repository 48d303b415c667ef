/*
 * View holder for free-item rows; it exposes its data binding so the adapter can fill in the row's
 * text and model.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.ShoppingCartFreeItemCellBinding

class ShoppingCartFreeProductListViewHolder(val binding: ShoppingCartFreeItemCellBinding) :
    RecyclerView.ViewHolder(binding.root)
