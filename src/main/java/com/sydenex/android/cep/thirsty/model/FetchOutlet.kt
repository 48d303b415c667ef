/*
 * Pairs a nullable locale with a cacheKill flag, both private and immutable.
 */
package com.sydenex.android.cep.thirsty.model

data class FetchOutlet(
    private val locale: String?,
    private val cacheKill: Boolean
)
