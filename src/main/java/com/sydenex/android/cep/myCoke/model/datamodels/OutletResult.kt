/*
 * Wraps a list of outlets, which stays empty when the key is absent.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OutletResult(
    val outlets: List<Outlet> = listOf()
)
