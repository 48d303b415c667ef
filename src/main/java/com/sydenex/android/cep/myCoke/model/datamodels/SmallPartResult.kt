/*
 * Describes one small-part product with its labels and equipment types; only quantity is
 * reassignable, starting at zero.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SmallPartResult(
    val imageURL: String,
    val productDesc: String,
    val productCode: String,
    val unitOfMeasure: String,
    val stockType: String,
    val productCategory: String,
    var quantity: Int = 0,
    val displayLabels: MutableList<String>,
    val equipmentTypes: MutableList<String>,
    val lastOrderedDate: String
)
