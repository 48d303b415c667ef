/*
 * Holds separate product and part lists; either list may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ProductCategory(
    val products: List<ProductPartList>?,
    val parts: List<ProductPartList>?
)
