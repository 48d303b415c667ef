/*
 * Holds about-screen content in which any part can be left out.
 */
package com.sydenex.android.cep.myCoke.model

/**
 * Every field defaults to null, so each must be null-checked before use.
 */
data class AboutMyCokeContent(
    val title: String? = null,
    val description: String? = null,
    val bulletedDescription: BulletedDescription? = null,
    val subDescription: List<String>? = null,
    val actionButton: ActionButton? = null,
    val telephoneNumber: String? = null,
    val footer: String? = null,
    val itemRegion: ItemPlaceHolder? = null
)
