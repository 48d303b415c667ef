/*
 * Binds a macro model into its row layout and applies it at once, so a recycled row does not show
 * the previous item.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleIngredientMacroBinding
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel

class DispenserIngredientsMacroViewHolder(
    val binding: FreestyleIngredientMacroBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserIngredientsModel.DispenserIngredientsMacroModel) {
        binding.macroModel = item
        binding.executePendingBindings()
    }
}
