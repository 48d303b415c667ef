/*
 * Supplies product image URLs to a RecyclerView-based image slider, one page per URL in list
 * order. Each page inflates the image item layout, and Glide loads the URL at that position,
 * showing the bottle placeholder until the image arrives.
 */
package com.sydenex.android.cep.myCoke.view.home.productDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sydenex.android.cep.R

class ProductImageSliderAdapter(private var imageUrl: List<String>):RecyclerView.Adapter<ProductImageSliderAdapter.ViewPagerViewHolder>() {

    inner class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: ImageView = itemView.findViewById(R.id.product_detail_image)
    }

    /**
     * The position indexes imageUrl directly, so it must stay within the size that getItemCount
     * reports.
     */
    override fun onBindViewHolder(holder: ProductImageSliderAdapter.ViewPagerViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(imageUrl[position])
            .placeholder(R.drawable.ic_bottle)
            .into(holder.productImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        // Passes false for attachToRoot because RecyclerView attaches the item view itself.
        return ViewPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.activity_product_detail_image_item,parent,false))
    }

    override fun getItemCount(): Int {
        return imageUrl.size
    }
}
