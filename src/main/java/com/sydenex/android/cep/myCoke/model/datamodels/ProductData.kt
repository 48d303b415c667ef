/*
 * Wrapper holding one non-null CustomerProduct under the field data.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ProductData(
    val data: CustomerProduct
)
