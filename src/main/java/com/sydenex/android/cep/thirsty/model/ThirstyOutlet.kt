/*
 * Holds one outlet's details for Gson parsing; the encrypted outlet number accepts either JSON
 * key, while phone, display number and country may be null.
 */
package com.sydenex.android.cep.thirsty.model

import com.google.gson.annotations.SerializedName

data class ThirstyOutlet(
    val storeNumber: String = "",
    val outletNumber: String = "",
    @SerializedName(value = "encryptedExternalOutletNumber", alternate = ["encryptedOutletNumber"])
    val encryptedExternalOutletNumber: String = "",
    val outletAddress: String = "",
    val outletName: String = "",
    val primaryPhoneNumber: String? = null,
    val displayOutletNumber: String? = null,
    val country: String? = null
)
