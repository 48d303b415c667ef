/*
 * Wraps a list of ProductDetails items in one value.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class AuthorizedMaterialList(val items: List<ProductDetails>)
