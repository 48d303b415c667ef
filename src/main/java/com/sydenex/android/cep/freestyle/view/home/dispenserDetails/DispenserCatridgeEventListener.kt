/*
 * Declares a callback for clicks on a product shown as a dispenser cartridge.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import android.view.View
import com.sydenex.android.cep.myCoke.model.Product

interface DispenserCatridgeEventListener {

    fun onProductClicked(view: View, product: Product?)
}
