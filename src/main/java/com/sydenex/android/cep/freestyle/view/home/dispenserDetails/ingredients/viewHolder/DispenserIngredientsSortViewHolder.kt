/*
 * Binds a sort model into its row; bind does not call executePendingBindings, so the value is
 * applied on the binding's next scheduled pass.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleIngredientSortBinding
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel

class DispenserIngredientsSortViewHolder(val binding: FreestyleIngredientSortBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserIngredientsModel.DispenserIngredientsSortModel) {
        binding.sortModel = item
    }
}
