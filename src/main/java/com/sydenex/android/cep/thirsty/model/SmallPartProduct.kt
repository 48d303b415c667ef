/*
 * Product line whose secondary constructor copies code, description and quantity from a
 * SmallPartResult.
 */
package com.sydenex.android.cep.thirsty.model

data class SmallPartProduct(
    val productCode: String,
    val productDesc: String,
    val qty: Int
) {
    constructor(item: SmallPartResult): this(item.productCode, item.productDesc, item.quantity)
}
