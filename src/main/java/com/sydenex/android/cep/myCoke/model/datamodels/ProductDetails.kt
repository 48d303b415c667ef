/*
 * Holds one product's catalogue data as a value, with bundle details and filters empty unless the
 * caller passes them.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * As a data class, its equals, hashCode, toString and copy cover all sixteen constructor
 * properties.
 */
data class ProductDetails(
    val description: String,
    val sku: String,
    val sequence: Int,
    val uom: String,
    val upc: String,
    val tradeMark: String,
    val endDate: String,
    val consumptionAverage: Double,
    val image: String,
    val images: List<Image>,
    val category: List<String>,
    val seoTitle: List<String>,
    val seo: List<String>,
    val seoKeyword: List<String>,
    val bundleDetails: List<BundleDetailsInfo> = emptyList(),
    val filters: List<FilterResultInfo> = emptyList()
)
