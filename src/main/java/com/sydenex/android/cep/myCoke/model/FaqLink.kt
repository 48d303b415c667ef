/*
 * Holds one URL string; nothing here checks that it is well formed.
 */
package com.sydenex.android.cep.myCoke.model

data class FaqLink(
    val faqUrl: String,
)
