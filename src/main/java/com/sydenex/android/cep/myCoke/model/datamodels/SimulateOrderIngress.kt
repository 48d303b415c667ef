/*
 * Holds an order-simulation response read by Gson: each field is tied to its JSON key through
 * SerializedName, and status, codes and start time are kept as plain strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class SimulateOrderIngress(
    @SerializedName(value = "status")
    val status: String = "",
    @SerializedName(value = "callBackCode")
    val callBackCode: String = "",
    @SerializedName(value = "responseCode")
    val responseCode: String = "",
    @SerializedName(value = "startTime")
    val startTime: String = "",
    @SerializedName(value = "response")
    var response: Response? = Response(),
    @SerializedName(value = "order")
    val order: Any?,
    @SerializedName(value = "errors")
    val errors: List<ErrorDetail>?,
    @SerializedName(value = "cartId")
    val cartId: String?
)
