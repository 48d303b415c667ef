/*
 * Holds the last row of the cart list and passes each tap on its continue button to the callback's
 * onContinueShopping, set up once when the holder is built.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ItemContinueShoppingBinding

class ContinueShoppingViewHolder(
    val binding: ItemContinueShoppingBinding,
    val callback: ShoppingCartListItemInteract
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.continueButton.setOnClickListener {
            callback.onContinueShopping()
        }
    }
}
