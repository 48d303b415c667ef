/*
 * Handles one cart cell. A watcher on the quantity field strips leading zeros, writes the parsed
 * number into the bound model, updates the add and decrement buttons, and reports edits through
 * the interaction callback. A tap on the price text passes the bound model to onItemAdded. A
 * slider holder over the same binding is created at construction.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.ShoppingCartCellBinding
import com.sydenex.android.cep.base.infrastructure.common.AppUtility

class ShoppingCartProductListViewHolder(
    val binding: ShoppingCartCellBinding,
    val itemsList: List<ShoppingCartProductListModel>,
    val shoppingCartListItemInteract: ShoppingCartListItemInteract
) : RecyclerView.ViewHolder(binding.root) {
    var sliderViewHolder: SliderViewHolder? = null

    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(newAmount: CharSequence?, start: Int, before: Int, after: Int) {}
        override fun onTextChanged(newAmount: CharSequence?, start: Int, before: Int, after: Int) {}
        override fun afterTextChanged(newAmount: Editable) {
            // Drop a leading zero from the typed amount
            if (newAmount.toString().startsWith("0")) {
                // setText runs this watcher again with the shorter text, so zeros come off one per
                // pass: "007" becomes "07", then "7", and a lone "0" becomes empty.
                binding.quantityField.setText(
                    newAmount.subSequence(
                        startIndex = 1,
                        endIndex = newAmount.length
                    ).toString()
                )
            }

            val newQuantity: Int = AppUtility.parseIntSafe(value = newAmount.toString())
            val oldQuantity = binding.productListModel?.quantity
            binding.productListModel?.quantity = newQuantity
            // Adding is disabled from 999 up, so 998 still leaves it enabled.
            binding.addButton.isEnabled = newQuantity < 999
            // Above one the button shows a minus icon; at one or zero it shows the trash icon.
            if (newQuantity > 1 && newAmount.toString().isNotEmpty()) {
                binding.decrementButton.setBackgroundResource(R.drawable.ic_capsule_minus_icon)
            } else {
                binding.decrementButton.setBackgroundResource(R.drawable.ic_capsule_trash_icon)
            }

            binding.quantityField.text?.let {
                // Keeps the cursor at the end after the text has been replaced.
                binding.quantityField.setSelection(it.length)
            }

            // Report the change only while the field is being edited
            if (oldQuantity != newQuantity || newQuantity != 0) {
                if (binding.quantityField.hasFocus()) {
                    shoppingCartListItemInteract.onItemUpdated(itemsList[layoutPosition])
                }
            }
        }
    }


    init {
        sliderViewHolder = SliderViewHolder(binding = binding)
        binding.quantityField.addTextChangedListener(textChangedListener)
        binding.priceText.setOnClickListener {
            this.binding.productListModel?.let(this.shoppingCartListItemInteract::onItemAdded)
        }
    }
}
