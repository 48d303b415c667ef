/*
 * Pairs a nullable outletId with a cacheKill flag, both private and immutable.
 */
package com.sydenex.android.cep.thirsty.model

data class SearchThirstyEquipment(
    private val outletId: String?,
    private val cacheKill: Boolean
)
