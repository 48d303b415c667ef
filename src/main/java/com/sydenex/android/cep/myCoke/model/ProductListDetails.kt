/*
 * Groups a product list with three flags; creditBlock defaults to false and isFSOrdering to true.
 */
package com.sydenex.android.cep.myCoke.model

data class ProductListDetails(
    val customerClass13: Boolean,
    val creditBlock: Boolean = false,
    val productList: List<Product>,
    val isFSOrdering: Boolean = true
)
