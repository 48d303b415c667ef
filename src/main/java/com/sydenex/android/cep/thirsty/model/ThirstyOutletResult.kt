/*
 * Wraps a list of outlets, which is empty by default.
 */
package com.sydenex.android.cep.thirsty.model

data class ThirstyOutletResult @JvmOverloads constructor(
    val outlets: List<ThirstyOutlet> = emptyList()
)
