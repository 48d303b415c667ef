/*
 * Wraps a reply: data defaults to an empty Orders, errors to null, with untyped elements.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Response(
    @SerializedName("data")
    var data: Orders? = Orders(),
    @SerializedName("errors")
    var errors: ArrayList<Any>?=null
)
