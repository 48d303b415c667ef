/*
 * Gson fills customer from the JSON "customer" key, and it defaults to a new Customer().
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.google.gson.annotations.SerializedName

data class CustomerData(@SerializedName("customer") var customer: Customer? = Customer())
