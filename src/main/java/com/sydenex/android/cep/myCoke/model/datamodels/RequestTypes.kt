/*
 * Describes one request type. key and category bind by their own names, while the display texts
 * come from displayName and displaySummary.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class RequestTypes(
    val key: String,
    @SerializedName("displayName") val localizedDisplayName: String,
    @SerializedName("displaySummary") val localizedDisplaySummary: String,
    val category: String
)
