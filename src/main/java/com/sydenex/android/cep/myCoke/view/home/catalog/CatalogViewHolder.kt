/*
 * Wraps a catalog row's data binding. For product rows only, it keeps the quantity buttons in step
 * with the typed value.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.CatalogProductItemBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility

@StabilityInferred(parameters = 0)
class CatalogViewHolder(
    val binding: ViewDataBinding,
    private val catalogProductQtyInteraction: CatalogProductQtyInteraction
) :
    RecyclerView.ViewHolder(binding.root) {

    private val textChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Runs on typing and also when the adapter's payload bind sets the text again.
        override fun afterTextChanged(newQty: Editable?) {
            val binding = binding as CatalogProductItemBinding
            val cartQty = AppUtility.parseIntSafe("$newQty")
            binding.index = cartQty
            // Example: with quantity 3, typing 3 disables addButton and typing 4 enables it;
            // typing 999 disables removeButton.
            binding.removeButton.isEnabled = cartQty < 999
            binding.addButton.isEnabled = cartQty > (binding.quantity ?: 0)

            // Shows the minus icon above 1 and the trash icon at 1 or less.
            if (cartQty > 1 && "$newQty".isNotEmpty()) {
                binding.addButton.setBackgroundResource(R.drawable.ic_capsule_minus_icon)
            } else {
                binding.addButton.setBackgroundResource(R.drawable.ic_capsule_trash_icon)
            }

            binding.quantityInput.text?.run {
                // Keeps the cursor at the end after every change.
                binding.quantityInput.setSelection(length)
            }
        }
    }

    init {
        // Header and footer bindings get no watcher.
        if (binding is CatalogProductItemBinding) {
            binding.quantityInput.addTextChangedListener(textChangedListener)
        }
    }
}
