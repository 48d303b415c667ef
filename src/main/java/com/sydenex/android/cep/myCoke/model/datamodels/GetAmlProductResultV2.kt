/*
 * Holds the non-null list of ProductV2 items forming this result.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetAmlProductResultV2(
    val products: List<ProductV2>
)
