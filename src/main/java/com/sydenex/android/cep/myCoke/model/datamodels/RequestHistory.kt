/*
 * Maps the JSON keys total_count and threshold onto two integer fields.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class RequestHistory(
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("threshold") val thresholdValue: Int
)
