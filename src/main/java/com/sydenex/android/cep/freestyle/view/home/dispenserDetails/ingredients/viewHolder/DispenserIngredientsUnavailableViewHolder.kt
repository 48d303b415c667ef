/*
 * Binds an unavailable-ingredient row and forwards taps on its left layout, with the row's
 * product, to the shared cartridge event listener.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleIngredientUnavailableBinding
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserCatridgeEventListener
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.DispenserIngredientsModel

class DispenserIngredientsUnavailableViewHolder(val binding: FreestyleIngredientUnavailableBinding, val event: DispenserCatridgeEventListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispenserIngredientsModel.DispenserIngredientsUnavailableModel) {
        binding.unavailableModel = item
        // The listener is replaced on every bind, so a recycled holder reports the product of its
        // current item.
        binding.cartridgeLeftLayout.setOnClickListener {
            event.onProductClicked(it, item.product)
        }
        binding.executePendingBindings()
    }
}
