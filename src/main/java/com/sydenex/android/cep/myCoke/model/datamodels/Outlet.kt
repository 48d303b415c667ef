/*
 * Describes one outlet as Gson reads it, keyed by property name except for the encrypted number.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Outlet(
    val sourceType: String = "",
    val storeNumber: String = "",
    val outletNumber: String = "",
    @SerializedName(value = "encryptedExternalOutletNumber", alternate = arrayOf("encryptedOutletNumber"))
    val encryptedExternalOutletNumber: String = "",
    val outletName: String = "",
    val bottlerName: String = "",
    val outletAddress: String = "",
    val featureFlags: List<FeatureFlag>? = listOf(),
    val equipmentList: List<EquipmentList>? = listOf(),
    var totalCount: Int = 0,
    val outletCountry: String? = null
)
