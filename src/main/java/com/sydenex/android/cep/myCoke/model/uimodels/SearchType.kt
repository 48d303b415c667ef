/*
 * Mutable holder of three Int ids: label, description and image.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class SearchType(
    var labelId: Int,
    var descId: Int,
    var imageId: Int
)
