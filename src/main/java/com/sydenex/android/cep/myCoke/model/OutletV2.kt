/*
 * Holds one outlet's address, phone, classification and identifier fields; every property except
 * isPrimary is nullable.
 */
package com.sydenex.android.cep.myCoke.model

/**
 * Unlike OutletIds it is not Parcelable, and generated equality compares all seventeen properties.
 */
data class OutletV2(
    val storeNumber: String?,
    val primaryPhone: String?,
    val outletZip: String?,
    val outletStreetAddress: String?,
    val outletState: String?,
    val outletNumber: String?,
    val outletName: String?,
    val outletCountry: String?,
    val outletCity: String?,
    val outletACN: String?,
    val isPrimary: Boolean,
    val customerPersona: List<String>?,
    val customerClass: String?,
    val bpNumber: String?,
    val encryptedExternalOutletNumber: String?,
    val accountType: List<String>?,
    val displayOutletNumber: String?
)
