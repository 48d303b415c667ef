/*
 * Binds one cartridge row of the ingredients list, feeding the cartridge, an animation value and
 * eleven slot colours into the binding and sending taps on the container to the listener.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleIngredientCartridgeBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserCatridgeEventListener
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel

class DispenserIngredientsCartridgeViewHolder(val binding: FreestyleIngredientCartridgeBinding, val event: DispenserCatridgeEventListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserIngredientsModel.DispenserIngredientsCartridgeModel, shouldAnimate: Boolean) {
        binding.cartridge = item
        // The binding gets 200 when shouldAnimate is true and 0 otherwise.
        binding.cartridgeId = if (shouldAnimate) 200L else 0L
        binding.ingredientIds = buildSlotColors(item)
        binding.cartridgeContainer.setOnClickListener {
            event.onProductClicked(it, item.product)
        }
        binding.executePendingBindings()
    }

    // 11 tiles: the filled ones take the tile colour, the rest are mercury
    fun buildSlotColors(item: DispenserIngredientsModel.DispenserIngredientsCartridgeModel) =
        mutableListOf<Int>().apply {
            repeat(11) {
                // With tileQuantity 4, indexes 0 to 3 get tileColor and 4 to 10 get mercury. A
                // quantity of 0 or less gives all mercury, and 11 or more gives all tileColor.
                if (it < item.tileQuantity) add(item.tileColor) else add(R.color.mercury)
            }
        }
}
