/*
 * Pairs a non-null image type string with a non-null URL string.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Image(

	val type: String,

	val url: String
)
