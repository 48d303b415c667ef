/*
 * Holds three non-null String identifiers: externalOutletNumber, outletNumber and bpNumber.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserData (
    val externalOutletNumber: String,
    val outletNumber: String,
    val bpNumber: String
)
