/*
 * Pairs a callback code with a timeout, both kept as strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class SimulateOrderStatusRequest(
    val callBackCode: String,
    val timeOutMsec: String
)
