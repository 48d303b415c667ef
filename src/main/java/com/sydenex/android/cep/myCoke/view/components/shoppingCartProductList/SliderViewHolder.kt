/*
 * Exposes a cart cell's slide state, which is stored on the bound model, through properties; its
 * item view is the content layout of the same cell binding.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.ShoppingCartCellBinding

class SliderViewHolder(
    var binding: ShoppingCartCellBinding
) : RecyclerView.ViewHolder(binding.contentLayout){
    /**
     * Reads zero until the container has been laid out.
     */
    fun getWidth() : Int {
        return binding.containerLayout.width
    }

    /**
     * Without a bound model, reads return CLOSED and 0F; a buttonsState write still reaches the
     * binding, while the other writes are dropped.
     */
    var buttonsState: ButtonsState
        get() = binding.productListModel?.buttonsState?.value ?: ButtonsState.CLOSED
        set(buttonsState) {
            binding.buttonsState = buttonsState
            binding.productListModel?.buttonsState?.value = buttonsState
        }

    var xBias: Float
        get() = binding.productListModel?.xBias?.value ?: 0F
        set(xBias) {
            binding.productListModel?.xBias?.value = xBias
        }

    var xClose: Float
        get() = binding.productListModel?.dXClose ?: 0F
        set(xClose) {
            binding.productListModel?.dXClose = xClose
        }
}
