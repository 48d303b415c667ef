/*
 * Holds the data-binding object for one review-order cell in a RecyclerView row.
 */
package com.sydenex.android.cep.myCoke.view.components.productsInfo

import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.ReviewOrderCellBinding

class ProductsInfoViewHolder(val binding: ReviewOrderCellBinding) :
    RecyclerView.ViewHolder(binding.root)
