/*
 * Binds one about row and styles its value text by whether the row has a value. A non-null value
 * gets an underline and the bold font. Otherwise any strike-through is cleared and the regular
 * font is used.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleDispenserAboutItemBinding
import com.sydenex.android.cep.R

class DispenserAboutItemViewHolder(val binding: FreestyleDispenserAboutItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserAboutModel.DispenserAboutItemModel) {
        binding.item = item
        if (item.value != null) {
            // Assigning rather than or-ing makes underline the only paint flag, which drops any
            // strike-through left on a recycled view.
            binding.value.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.value.setCustomFont(R.string.font_unity_text_bold)
        } else {
            // Only the strike-through bit is cleared; every other flag on the view is kept.
            if (binding.value.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG > 0) {
                binding.value.paintFlags = binding.value.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            binding.value.setCustomFont(R.string.font_unity_text_regular)
        }
        binding.executePendingBindings()
    }

}
