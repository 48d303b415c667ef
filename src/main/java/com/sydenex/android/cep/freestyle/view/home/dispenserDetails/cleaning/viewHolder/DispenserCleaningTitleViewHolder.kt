/*
 * Binds a section title row in the cleaning list by copying the model's title into the title view
 * and flushing pending bindings, so a recycled row never shows a stale title.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleCleaningTitleBinding
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning.DispenserCleaningModel

class DispenserCleaningTitleViewHolder(val binding: FreestyleCleaningTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserCleaningModel.DispenserCleaningTitleModel) {
        binding.freestyleCleaningTitle.text = item.title
        binding.executePendingBindings()
    }
}
