/*
 * Pairs a ProductFields value with a ProductCategory; neither may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ProductV2(val fields : ProductFields, val category : ProductCategory)
