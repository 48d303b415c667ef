/*
 * Gson fills value from the JSON key url; title and value may both be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Training(val title: String?, @field:SerializedName("url") val value: String?)
