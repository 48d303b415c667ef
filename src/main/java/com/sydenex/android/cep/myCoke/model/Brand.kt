package com.sydenex.android.cep.myCoke.model

/**
 * Holds a brand's name and image strings; isEmptyFlag defaults to false when omitted.
 */
data class Brand(val name: String, val image: String, val isEmptyFlag: Boolean = false)
