/*
 * Holds one product's field values as a Kotlin data class, which gives value equality, copy and
 * destructuring over all seventeen properties.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Every property is nullable and has no default, so each one must be passed, even as null;
 * sequence is an Int, four image fields and three SEO fields are string lists, the rest single
 * strings.
 */
data class ProductFields(val image_thumbnail_en : List<String>?,
                         val image_thumbnail_fr : List<String>?,
                         val image_mobile_gallery_en : List<String>?,
                         val image_mobile_gallery_fr : List<String>?,
                         val seoTitle : List<String>?,
                         val seoKeyword : List<String>?,
                         val seo : List<String>?,
                         val sequence : Int?,
                         val consumptionData : String?,
                         val endDate : String?,
                         val tradeMark : String?,
                         val upc : String?,
                         val uom : String?,
                         val sku : String?,
                         val name : String?,
                         val legacyMaterialId : String?,
                         val description : String?)
