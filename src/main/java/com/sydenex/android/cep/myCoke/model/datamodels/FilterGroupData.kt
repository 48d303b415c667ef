/*
 * One named filter group with display name, sequence and subcategories.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class FilterGroupData(
    val name: String,
    val sequence: Int,
    val displayName: String,
    val subcategories: List<SubcategoryModelData>
)
