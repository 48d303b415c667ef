/*
 * Pairs an optional button title with an optional action string, both defaulting to null.
 */
package com.sydenex.android.cep.myCoke.model

data class ActionButton(
    val title: String? = null,
    val action: String? = null
)
