/*
 * Watches the quantity input field. After each edit it posts the typed number to the dialog's view
 * model quantity, or null when the field is empty, then moves the cursor to the end. productDialog
 * is lateinit and must be set before the first edit is made.
 */
package com.sydenex.android.cep.myCoke.view.components.productDialog

import android.text.Editable
import android.text.TextWatcher

class QuantityTextWatcher : TextWatcher {
    lateinit var productDialog: ProductDialog

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(newQuantity: Editable) {
        var newQuantityFiltered = newQuantity.toString()
        // Drops one leading zero for the emptiness check only. For example, "0" becomes empty, so
        // null is posted, while "05" still parses from the full text as 5.
        newQuantityFiltered = if (newQuantityFiltered.startsWith("0")) {
            newQuantity.subSequence(1, newQuantity.length).toString()
        } else newQuantityFiltered
        if (newQuantityFiltered.isNotEmpty()) {
            var quantity = 0
            try {
                // Example: "12a", or a number too large for Int, throws here and is posted as 0.
                quantity = newQuantity.toString().toInt()

            } catch (e: NumberFormatException) {
                // Unparsable input keeps the quantity at 0
            }
            // Posted, so the view model sees the new quantity only after the main thread runs the
            // update.
            productDialog.viewModel.quantity.postValue(quantity)
        } else {
            productDialog.viewModel.quantity.postValue(null)
        }

        // Keeps the cursor after the last typed digit.
        productDialog.binding.quantityEdit.text?.let {
            productDialog.binding.quantityEdit.setSelection(it.length)
        }

    }
}
