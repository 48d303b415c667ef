/*
 * Wraps a single non-null OrderDetails value under the results property.
 */
package com.sydenex.android.cep.myCoke.model

data class OrderStatusResponseModel(val results: OrderDetails)
