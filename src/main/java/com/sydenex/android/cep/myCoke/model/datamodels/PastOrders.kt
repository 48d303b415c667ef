/*
 * Wraps a non-null list of PastOrderResponse records under the pastOrders field.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class PastOrders(val pastOrders:List<PastOrderResponse>)
