/*
 * Holds the same three fields as Adjustment, but mutable and nullable. Gson keys match the
 * property names, and every property defaults to null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Adjustments(
    @SerializedName("description")
    var description: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("adjustment")
    var adjustment: String? = null
)
