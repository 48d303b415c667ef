/*
 * Holds the Gson-mapped request for an equipment lookup by outlet, with cacheKill sent as a
 * boolean flag.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class SearchThirstyEquipment(
    @SerializedName(value = "outletId")
    val outletId: String?,
    @SerializedName(value = "cacheKill")
    val cacheKill: Boolean

)
