/*
 * Reduces a small-part result to code, description and quantity, copying quantity at construction
 * time.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SmallPartProduct(
    val productCode: String,
    val productDesc: String,
    val qty: Int
) {
    constructor(item: SmallPartResult)
            : this(
        item.productCode,
        item.productDesc,
        item.quantity
    )
}
