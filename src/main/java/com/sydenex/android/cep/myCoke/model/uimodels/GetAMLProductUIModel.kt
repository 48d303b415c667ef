/*
 * Holds one product's display fields and builds them from a possibly null ProductDetails. Missing
 * strings and lists become empty ones, so screens can read most fields without null checks.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.datamodels.ProductDetails

data class GetAMLProductUIModel(
    val description: String,
    val sku: String,
    val sequence: Int? = 0,
    val uom: String,
    val upc: String,
    val tradeMark: String,
    val endDate: String,
    val consumptionAverage: Double,
    val image: String,
    val images: List<com.sydenex.android.cep.myCoke.model.datamodels.Image>?,
    val category: List<String>,
    val seoTitle: List<String>,
    val seo: List<String>,
    val seoKeyword: List<String>,
    val bundleDetails: List<Any> = listOf(),
    val filters: List<Any> = listOf(),
) {
    /**
     * A null product gives empty strings and lists and a consumptionAverage of 0.0. Because
     * sequence is passed explicitly, a missing sequence stays null rather than taking the default
     * 0. images is also passed through unchanged, so it can still be null.
     */
    constructor(product: ProductDetails?) : this(
        description = product?.description.orEmpty(),
        sku = product?.sku.orEmpty(),
        sequence = product?.sequence,
        uom = product?.uom.orEmpty(),
        upc = product?.upc.orEmpty(),
        tradeMark = product?.tradeMark.orEmpty(),
        endDate = product?.endDate.orEmpty(),
        consumptionAverage = product?.consumptionAverage ?: 0.0,
        image = product?.image.orEmpty(),
        images = product?.images,
        category = product?.category.orEmpty(),
        seoTitle = product?.seoTitle.orEmpty(),
        seo = product?.seo.orEmpty(),
        seoKeyword = product?.seoKeyword.orEmpty(),
        bundleDetails = product?.bundleDetails.orEmpty(),
        filters = product?.filters.orEmpty()
    )
}
