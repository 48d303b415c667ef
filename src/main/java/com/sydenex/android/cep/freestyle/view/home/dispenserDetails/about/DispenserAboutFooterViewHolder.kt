/*
 * Holds one inflated footer layout and puts a footer model into it through data binding. Flushing
 * the pending bindings makes a recycled row show the new values immediately.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleDispenserAboutFooterBinding

class DispenserAboutFooterViewHolder(val binding: FreestyleDispenserAboutFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserAboutModel.DispenserAboutFooterModel) {
        binding.model = item
        binding.executePendingBindings()
    }

}
