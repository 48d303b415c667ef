/*
 * Groups FaqLink values; leaving out items gives an empty list, never null.
 */
package com.sydenex.android.cep.myCoke.model

data class FaqLinks(
    val items: List<FaqLink> = emptyList(),
)
