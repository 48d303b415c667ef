/*
 * Immutable product record: image, codes, unit, stock type, category, quantity, labels, equipment
 * types, last-ordered date.
 */
package com.sydenex.android.cep.thirsty.model

/**
 * Only legacyProductCode may be null; every other field is required.
 */
data class SmallPartResult(
    val imageURL: String,
    val productDesc: String,
    val productCode:String,
    val legacyProductCode:String?,
    val unitOfMeasure:String,
    val stockType:String,
    val productCategory:String,
    val quantity:Int,
    val displayLabels:List<String>,
    val equipmentTypes:List<String>,
    val lastOrderedDate:String
)
