package com.sydenex.android.cep.myCoke.model.datamodels

/**
 * Extends APIResult<Nothing, T>. T here types only the failure payload.
 */
data class Failure<out T>(val failure: T) : APIResult<Nothing, T>()
