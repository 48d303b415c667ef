/*
 * Callback that reports which sort option the user picked.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.sorting

interface OnSortInteraction {
    fun onSortSelected(sortBy: Int)
}
