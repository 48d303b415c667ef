/*
 * Holds three required booleans; data class equality compares all three.
 */
package com.sydenex.android.cep.myCoke.model

data class Features(
    val oauthEnabled: Boolean,
    val ssoEnabled: Boolean,
    val faqEnabled: Boolean
)
