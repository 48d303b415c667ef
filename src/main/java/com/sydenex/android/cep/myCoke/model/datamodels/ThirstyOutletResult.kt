/*
 * Holds the list of outlets, which is empty when none is given.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class ThirstyOutletResult(
    val outlets: List<ThirstyOutlet> = emptyList(),
)
