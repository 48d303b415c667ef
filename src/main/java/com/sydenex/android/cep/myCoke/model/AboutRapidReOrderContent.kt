/*
 * Holds about-screen content whose text fields default to empty strings.
 */
package com.sydenex.android.cep.myCoke.model

/**
 * body has no default, so every construction must pass it, even as null.
 */
data class AboutRapidReOrderContent(
    val title: String = "",
    val description: String = "",
    val body: List<ContentBody>?,
    val disclaimer: String = "",
    val itemPlaceHolder: ItemPlaceHolder? = null
)
