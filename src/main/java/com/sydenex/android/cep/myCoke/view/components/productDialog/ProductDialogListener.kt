/*
 * Callbacks from the dialog after a successful add or a missing user.
 */
package com.sydenex.android.cep.myCoke.view.components.productDialog

interface ProductDialogListener {

    fun onProductAdded()
    fun onUnauthenticated()
}
