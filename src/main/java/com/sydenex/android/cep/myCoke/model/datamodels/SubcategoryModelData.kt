/*
 * Pairs a subcategory name with an integer sequence value.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SubcategoryModelData(
    val name: String,
    val sequence: Int,
)
