/*
 * Holds a street address and postal code, each defaulting to empty.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Address(val streetAddress: String = "", val postalCode: String = "")
