/*
 * Declares one callback, onUpdate, which takes no arguments and returns nothing.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal

interface ShoppingCartSubtotalUpdate {
    fun onUpdate()
}
