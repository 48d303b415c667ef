/*
 * Gson fills orders from the JSON "orders" key, and it defaults to a new Orders().
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class Customer(@SerializedName("orders") var orders: Orders? = Orders())
