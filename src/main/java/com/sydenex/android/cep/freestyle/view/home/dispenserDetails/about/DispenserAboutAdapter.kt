/*
 * Feeds a RecyclerView with about-screen models, each either an item row or a footer, and picks a
 * layout and view holder for each model subtype. getItemViewType and onCreateViewHolder must agree
 * on keys taken from the model class hash codes, because onBindViewHolder casts the holder to
 * whichever type that key produced. setItems replaces the whole list at once. A position outside
 * the list yields id 0, view type 0 or a log entry instead of a crash.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleDispenserAboutFooterBinding
import com.sydenex.android.cep.FreestyleDispenserAboutItemBinding
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserAboutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<DispenserAboutModel> = emptyList()
        private set

    fun setItems(itemList: List<DispenserAboutModel>) {
        items = itemList
        // Every row is redrawn. With stable ids turned on by the fragment, RecyclerView can still
        // match existing views to the rows by id.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Item rows use the hash of displayName as their id, so two rows with the same displayName
     * share an id. The footer uses its own hashCode, and an out-of-range position gives 0.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items.getOrNull(position)) {
            is DispenserAboutModel.DispenserAboutItemModel -> item.displayName.hashCode().toLong()
            is DispenserAboutModel.DispenserAboutFooterModel -> item.hashCode().toLong()
            else -> 0L
        }
    }

    // View types are keyed by the model class's hash code
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is DispenserAboutModel.DispenserAboutItemModel -> DispenserAboutModel.DispenserAboutItemModel::class.hashCode()
            item is DispenserAboutModel.DispenserAboutFooterModel -> DispenserAboutModel.DispenserAboutFooterModel::class.hashCode()
            else -> {
                LogUtil.e("getItemViewType with invalid position: $position")
                // onCreateViewHolder treats any type other than the item key as a footer, so this
                // fallback builds a footer holder.
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val model = items.getOrNull(position)) {
            is DispenserAboutModel.DispenserAboutItemModel -> (holder as DispenserAboutItemViewHolder).bind(model)
            is DispenserAboutModel.DispenserAboutFooterModel -> (holder as DispenserAboutFooterViewHolder).bind(model)
            else -> {
                LogUtil.e("onBindViewHolder with invalid position: $position for holder: $holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == DispenserAboutModel.DispenserAboutItemModel::class.hashCode()) {
            val binding = FreestyleDispenserAboutItemBinding.inflate(layoutInflater, parent, false)
            DispenserAboutItemViewHolder(binding)
        } else {
            val binding = FreestyleDispenserAboutFooterBinding.inflate(layoutInflater, parent, false)
            DispenserAboutFooterViewHolder(binding)
        }
    }

}
