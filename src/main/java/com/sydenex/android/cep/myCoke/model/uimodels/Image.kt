/*
 * Pairs an image's type label with its URL as a plain value object.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class Image(val type: String, val url: String)
