/*
 * Binds one order builder cell and turns each edit of its quantity field into a quantity update.
 * After every change, the watcher strips one leading zero and stores the parsed number as the
 * second half of labelCountPair. It then parses the text into amount, passes it with the cell's
 * quantity to the view model, and moves the caret to the end.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.OrderBuilderProductListCellBinding
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderBuilderProductListViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The casts below only hold because init attaches this watcher to cell bindings alone.
     */
    private val textChangedListener = object : TextWatcher {
        override fun afterTextChanged(newAmount: Editable) {
            // setText below re-enters this watcher, so typing "05" runs a nested pass with "5"
            // before this pass ends.
            LogUtil.i("afterTextChanged: $newAmount")
            // Drop a leading zero from the typed amount
            if (newAmount.toString().startsWith("0")) {
                (binding as OrderBuilderProductListCellBinding).quantityInput.setText(
                    newAmount.subSequence(1, newAmount.length).toString()
                )
            }
            (binding as OrderBuilderProductListCellBinding).labelCountPair = Pair(
                binding.labelCountPair?.first ?: "",
                AppUtility.parseIntSafe(newAmount.toString())
            )

            // Empty text, or text that fails to parse such as a number beyond Int range, leaves
            // the amount at 0.
            var amount = 0
            if (newAmount.toString() != "") {
                try {
                    amount = newAmount.toString().toInt()
                } catch (error: NumberFormatException) {
                    LogUtil.i("Could not parse text $error")
                }
            }
            val quantity = binding.quantity
            if (quantity != null) {
                binding.viewModel?.updateQuantity(quantity, amount)
            }
            // Puts the caret after the last digit, including after the leading-zero rewrite.
            binding.quantityInput.text?.apply {
                binding.quantityInput.setSelection(this.length)
            }
        }

        override fun beforeTextChanged(newAmount: CharSequence?, start: Int, before: Int, after: Int) {
            LogUtil.i("beforeTextChanged: $newAmount, $start, $before, $after}")
        }

        override fun onTextChanged(newAmount: CharSequence?, start: Int, before: Int, after: Int) {
            LogUtil.i("onTextChanged: $newAmount, $start, $before, $after}")
        }
    }

    /**
     * Other binding types get no watcher and never update quantities.
     */
    init {
        if (binding is OrderBuilderProductListCellBinding) {
            binding.quantityInput.addTextChangedListener(textChangedListener)
        }
    }
}
