/*
 * Describes a bundle by its SKU, SEO keyword and minimum quantity.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class BundleDetailsInfo(val bundleSKU:String, val bundleSEOKeyword:String , val minQuantity:Int)
