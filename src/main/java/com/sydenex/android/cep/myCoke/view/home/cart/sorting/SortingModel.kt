/*
 * One sort option: its label resource, the value sent out and whether it is selected.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.sorting

import com.sydenex.android.cep.R

data class SortingModel(
    val sortBy: Int = R.string.product_description,
    val sortByValue: Int = 0,
    var isSelected: Boolean = false,
)
