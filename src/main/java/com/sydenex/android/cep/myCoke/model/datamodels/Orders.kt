/*
 * Holds an orders response that Gson fills by the field keys below. Every parameter has a default,
 * so absent keys keep these values.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Orders(

	@field:SerializedName("results")
	var results: Results? = Results(),

	@field:SerializedName("responseStatusMessage")
	var responseStatusMessage: ArrayList<String> = ArrayList(),

	@field:SerializedName("responseStatus")
	var responseStatus: String? = null
)
