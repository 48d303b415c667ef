/*
 * Holds a title, body list, footer and item region, each with a default, so it can be built with
 * no arguments.
 */
package com.sydenex.android.cep.myCoke.model

data class DispenserTroubleshootingContent(
        val title: String? = null,
        val body: List<Body>? = emptyList(),
        val footer: String? = null,
        val itemRegion: ItemPlaceHolder? = null
)
