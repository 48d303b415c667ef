/*
 * Holds a shipping recipient's name, three address lines, city, state, country, postal code and
 * phone as non-null strings, so every field must be supplied.
 */
package com.sydenex.android.cep.myCoke.model

data class ShipTo(
        val firstName: String,
        val middleName: String,
        val lastName: String,
        val addressFirstLine: String,
        val addressSecondLine: String,
        val addressThirdLine: String,
        val city: String,
        val state: String,
        val country: String,
        val postalCode: String,
        val homePhone: String
)
